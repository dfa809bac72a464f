/*
 * Serializable notification summary: four category items plus a list of message-session users.
 */
package tv.solrozo.modules.main.chat

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.main.components.GetMessageSessionListResponseUserItem

/**
 * A key missing from the input decodes to its default: an item built with 0 and a label for likes,
 * comments, flowers or system messages, or an empty user list.
 */
@Serializable
class GetNotificationResponse(
    val likeMsg: NotificationItemModel = NotificationItemModel(0, "点赞"),
    val commentMsg: NotificationItemModel = NotificationItemModel(0, "评论"),
    val flowerMsg: NotificationItemModel = NotificationItemModel(0, "鲜花"),
    val officialMsg: NotificationItemModel = NotificationItemModel(0, "系统消息"),
    val userList: List<GetMessageSessionListResponseUserItem> = emptyList(),
) : BaseModel()
