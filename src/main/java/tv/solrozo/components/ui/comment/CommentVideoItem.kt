/*
 * Serializable record of a video's id, its comment count and the id of its user.
 */
package tv.solrozo.components.ui.comment

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentVideoItem(
    val id: Int,
    val commentCount: Int,
    val userId: Int,
) : BaseModel()
