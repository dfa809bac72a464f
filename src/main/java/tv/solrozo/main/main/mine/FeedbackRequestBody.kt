/*
 * Serializable body of the feedback request; its property names become the field names sent.
 */
package tv.solrozo.main.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FeedbackRequestBody(val type: Int, val feedback_image: String, val feedback_content: String) : BaseModel()
