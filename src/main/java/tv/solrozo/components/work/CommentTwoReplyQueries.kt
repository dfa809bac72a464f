/*
 * Carries id and comment, serialized as the PUT queries of CommentTwoReplyRequest.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentTwoReplyQueries(
    val id: Int,
    val comment: String
): BaseModel()
