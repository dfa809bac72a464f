/*
 * Holds one room entry decoded from a room-list response with kotlinx.serialization. Every
 * constructor property has a default, so a field missing from the input decodes to a zero, empty,
 * false or null value instead of failing.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.FollowState

/**
 * hold stores a FollowState as its Int index and defaults to NotFollowed. new_color is the only
 * property that can be reassigned after decoding.
 */
@Serializable
class RoomListResponseItem(val id: Int = 0,
                           val name: String = "",
                           val icon: String = "",
                           val user_count: Int = 0,
                           var new_color: List<String> = emptyList(),
                           val hold: Int = FollowState.NotFollowed.index,
                           val room_type: Int = 0,
                           val lucky_bag: Boolean = false,
                           val created_id: Int = 0,
                           val history_count: Int = 0,
                           val chat_count: Int = 0,
                           val song_list_count: Int = 0,
                           val is_verify: Boolean? = false,//是否认证
                           val badge_url: String? = null
                           ):BaseModel()
