/*
 * Serializable name/value pair for one header entry in UnityCommonHeaders.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityCommonHeaderItem(val name: String, val value: String) : BaseModel()
