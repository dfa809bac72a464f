package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Property names double as the JSON keys, so renaming one changes which key it reads. Fields
 * without a default, such as room_type, code and proxy_owner, must be present or decoding fails. A
 * missing family_vice_leader_id becomes 0, while an explicit null stays null.
 */
@Serializable
class JoinRoomResponse(
    val room_id:Int,
    val channel:String,
    val name:String,      // 房间名
    val icon:String,
    val notice:String,    // 公告
    val owner: RoomOwnerInfo,
    val scene:String,
    val is_admin:Boolean, // 是否是管理员
    val next_song_type:Int, // 0 未开启切歌 1: 需要房主同意 2:切歌，大于等于3时：钻石切歌
    val mute:Boolean,     // mute:true 麦位禁言
    val created_id:Int,   // 房间拥有者 ID
    val system_message: String = "",
    val game_mode: Int = 0,      // 游戏模式 0：默认，1：多猜，2：抢唱，3：接歌，4：飞行棋，5：骰宝，6：跳一跳
    val game_type: Int = 1,      // 游戏类型 1：经典猜歌（KTV猜歌），2：数字猜歌（代唱猜歌）
    val chat_mode: Int = 0,      // 公聊模式 0：自由发言，1：魔法公聊，2：房间禁言
    val chat_background_index: Int = 0,      // 公聊背景 0-3：关闭 ，大于3：背景
    val owner_receive_diamond_amount: Int = 0,      // 房主获取钻石比例 0-20
    val first: RoomOwnerInfo? = null,      // 房主
    val room_type:Int, //1：普通房间 2：x路房间
    val code: Int,
    val super_admin: Boolean = false,
    val owner_online: Boolean = false,
    val proxy_owner: RoomOwnerInfo,// 代理房主
    val is_owner: Boolean,
    val family_id: Int,
    val is_family_member: Boolean, // 是否是家族成员
    val cp_info: GiftSendData? = null,
    val is_cp: Boolean, // 是否是cp
    val cp_grade: Int, // cp grade 0 - 仅红线，1 - 青铜，2 - 白银，3 - 黄金，4 - 钻石
    val avatar_frame_name: String? = null,
    val user_avatar_frame_name: String? = null,
    val mv_url: String? = null,
    val bottom_background_url: String? = null,
    val family_vice_leader_id:Int?=0
) : BaseModel()
