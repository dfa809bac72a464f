package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * One official (system) message: its text, its time in milliseconds and an optional picture.
 */
@Serializable
class GetOfficialMessageListResponseItem(
    val id: Int = 0,
    val official_content: String = "",
    val message_time: Long = 0,
    val image: String? = null,
) : BaseModel()
