/*
 * Serializable comment item carrying only the comment text and the user image string.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFlowCommentsResponseItem(
    val comment_text: String,
    val user_image: String
) : BaseModel()
