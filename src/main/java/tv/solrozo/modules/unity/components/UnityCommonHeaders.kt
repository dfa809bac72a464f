/*
 * Serializable wrapper holding an ordered list of header name/value items.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityCommonHeaders(val headers: List<UnityCommonHeaderItem>): BaseModel()
