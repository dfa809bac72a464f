/*
 * Serializable body pairing an id with comment_type, whose property names become JSON keys
 * unchanged.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentDeleteRequestBody(
    val id: Int,
    val comment_type: Int,
) : BaseModel()
