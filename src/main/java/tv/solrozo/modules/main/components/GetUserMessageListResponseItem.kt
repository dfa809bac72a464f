/*
 * Describes one decoded message entry; each property name is its serialized key, so renaming a
 * property changes the key that decoding expects.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only audioToText and worksInfo have defaults, so input may leave out just those two.
 */
@Serializable
class GetUserMessageListResponseItem(
    val id: Int,
    val type: Int,
    val user_id: Int,
    val receive_id: Int,
    var official_content: String,
    val message_type: Int,
    val message_time: Long,
    val status: Int,
    var audioToText: Boolean = false,
    var worksInfo: OfficialWorkInfoModel? = null
) : BaseModel()
