package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 加入房间请求参数
 * @param room_id 房间id
 * @param code 拼接码
 */
@Serializable
class JoinRoomRequestBody(
    val room_id: Int,
    val code: Int
) : BaseModel()
