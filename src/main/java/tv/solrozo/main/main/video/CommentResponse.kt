/*
 * Empty serializable model with no fields of its own beyond BaseModel.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class CommentResponse : BaseModel()
