package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * One private-message conversation: the other user's id, name and avatar, the last message, its
 * time in milliseconds and the unread count.
 */
@Serializable
class GetMessageSessionListResponseUserItem(
    val user_id: Int = 0,
    val user_name: String = "",
    val user_image: String = "",
    val content: String = "",
    val message_time: Long = 0,
    val unread: Int = 0,
) : BaseModel()
