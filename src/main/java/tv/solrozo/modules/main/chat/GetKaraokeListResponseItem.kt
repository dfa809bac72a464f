/*
 * Serializable model of one karaoke list entry: a room's id, type and link flag plus its user's
 * details.
 */
package tv.solrozo.modules.main.chat

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetKaraokeListResponseItem(
    val room_id: Int,
    val room_type: Int,
    val is_link: Boolean,
    val user_id: Int,
    val user_image: String,
    val user_name: String,
    val grade: Int,
) : BaseModel()
