/*
 * Serializable model for the message-session list, which always has four categories (likes,
 * comments, flowers, official), each an item of one shared type.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Each property defaults to an item with unReadCount 0 and a fixed title, so decoding still
 * succeeds when that category is missing from the input.
 */
@Serializable
class GetMessageSessionListResponseV2(
    val likeMsg: GetMessageSessionListResponseOfficialItem = GetMessageSessionListResponseOfficialItem(unReadCount = 0, title = "点赞"),
    val commentMsg: GetMessageSessionListResponseOfficialItem = GetMessageSessionListResponseOfficialItem(unReadCount = 0, title = "评论"),
    val flowerMsg: GetMessageSessionListResponseOfficialItem = GetMessageSessionListResponseOfficialItem(unReadCount = 0, title = "鲜花"),
    val officialMsg: GetMessageSessionListResponseOfficialItem = GetMessageSessionListResponseOfficialItem(unReadCount = 0, title = "系统消息")
) : BaseModel()
