/*
 * Serializable model holding one integer version; the property name is its serial name.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityVersionData(val version: Int) : BaseModel()
