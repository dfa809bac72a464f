/*
 * Serializable comment-post body; comment_id stays null and type 0 for top-level comments.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentRequestBody(
    val type: Int,
    val scene_id: Int,
    val scene_type: Int,
    val comment: String,
    val comment_id: Int? = null,
) : BaseModel()
