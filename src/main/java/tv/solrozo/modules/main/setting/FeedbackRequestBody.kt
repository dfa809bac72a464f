/*
 * Serializable feedback body; FeedbackRequest fills type with FeedbackType.value and sends it.
 */
package tv.solrozo.modules.main.setting

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FeedbackRequestBody(val type: Int, val feedback_image: String, val feedback_content: String) : BaseModel()
