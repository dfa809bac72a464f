/*
 * Serializable list of comment items; seq falls back to null when the input omits it.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentResponse(
    val list: List<CommentResponseItem>,
    val seq: String? = null
) : BaseModel()
