/*
 * Serializable fields for a comment request.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * comment_id defaults to null, so callers may omit it.
 */
@Serializable
class CommentRequestBody(
    val type: Int,
    val scene_id: Int,
    val scene_type: Int,
    val comment: String,
    val comment_id: Int? = null
): BaseModel()
