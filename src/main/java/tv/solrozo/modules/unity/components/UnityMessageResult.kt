/*
 * Serializable reply matched to a callback by id; a nonzero code marks failure, and message gives
 * its text.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityMessageResult(
    val id: String,
    val code: Int,
    val result: String?,
    val message: String?
) : BaseModel()
