/*
 * Serializable room-list reply carrying rooms, two banner lists, a user icon and a nullable seq.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RoomListResponse(
    val list: List<RoomListResponseItem>,
    val banner: List<RoomListResponseItemBannerItem> = emptyList(),
    val ranking_banner: List<RoomListResponseItemBannerItem> = emptyList(),
    val user_icon: String = "",
    val seq: String?
) : BaseModel()
