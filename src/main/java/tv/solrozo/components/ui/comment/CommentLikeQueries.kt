/*
 * Serializable payload pairing a comment id with comment_type, the 1 or 2 that CommentItem
 * derives.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class CommentLikeQueries(
    val id: Int,
    val comment_type: Int,
) : BaseModel()
