/*
 * Serializable response holding one integer, comment_amount, whose snake_case name serves as its
 * key.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentDeleteResponse(val comment_amount: Int) : BaseModel()
