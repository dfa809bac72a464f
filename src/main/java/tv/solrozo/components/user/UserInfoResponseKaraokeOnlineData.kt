/*
 * Serializable record of room id, room type, link flag and user id; decoding needs every field.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UserInfoResponseKaraokeOnlineData(
    val room_id: Int,
    val room_type: Int,
    val is_link: Boolean,
    val user_id: Int
): BaseModel()
