package tv.solrozo.modules.main.chat

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * One notification category row: its unread count and its display name.
 */
@Serializable
class NotificationItemModel(
    val unread: Int = 0,
    val name: String = "",
) : BaseModel()
