/*
 * Serializable model holding one text string; the property name is its serial name.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityShareWechatData(val text: String) : BaseModel()
