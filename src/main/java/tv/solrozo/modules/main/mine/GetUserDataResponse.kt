/*
 * Holds the user profile for the mine page, decoded by kotlinx.serialization with property names
 * matching the payload keys exactly. Properties without a default must be present in the payload,
 * while those with defaults may be absent and fall back, such as family_role becoming -1.
 * getCPData reads only the nested cp_info and turns it into a CPData pairing two User objects, or
 * returns null when the pair data is incomplete.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.AvatarFrame
import tv.solrozo.components.user.AvatarFrameType
import tv.solrozo.components.user.CPData
import tv.solrozo.components.user.Sex
import tv.solrozo.components.user.User
import tv.solrozo.modules.main.components.popup.MedalInfo

/** [数据模型-首页-我的页] 获取用户信息 */
@Serializable
class GetUserDataResponse(
    val id: Int,
    val user_image: String,
    val user_name: String,
    val phone: String,
    val sex: Int,
    val user_type: Int,
    val region_id: String,
    val user_integral: Int,
    val user_gold: Int,
    val signature: String,
    val openid: String? = null,
    val like_amount_sum: Int,
    val fans_sum: Int,
    val attention_sum: Int,
    val visit_sum: Int,
    val medal_url: String? = null,
    val grade: Int,
    val medal_list: List<MedalInfo>? = null,
    val is_vip: Boolean = false,
    val background_url: String? = null,
    val city_name: String,
    val coin_unread: Boolean,
    val flower_unread: Boolean,
    val singer_grade: Int = 0,
    val owner_grade: Int = 0,
    val rich_grade: Int = 0,
    val avatar_frame_new: GetUserDataResponseAvatarFrameInfo? = null,
    val family_name: String = "",
    val create_room_status: Int = 0,
    val family_id: Int = 0,
    val family_role: Int = -1,
    val garden_status: Int = 0,
    val cp_info: GetUserDataResponseCpInfo? = null,
    val is_svip: Boolean = false,
    val honor_url: String? = null,
    val vip_expire_time: Long? = null,
    val svip_expire_time: Long? = null,
) : BaseModel() {
    // 获取CP数据
    fun getCPData(): CPData? {
        // Every early return below yields null, so callers get either a complete pair or nothing,
        // never a half-filled CPData.
        val cpInfo = this.cp_info ?: return null
        // A cp_info that is present but has is_cp set to false still counts as no pair.
        if (!cpInfo.is_cp) {
            return null
        }
        // Both sides are required: if only the receiver arrived, the initiator check alone returns
        // null.
        val initiator = cpInfo.initiator ?: return null
        val receive = cpInfo.receive ?: return null

        // Both users get an Svga avatar frame whatever the payload holds, with url and scale taken
        // from each side's avatar_frame and scale, while grade and scheme come from cp_info
        // itself.
        return CPData(
            initiator = User(
                id = initiator.id,
                sex = Sex.fromName(initiator.sex),
                name = initiator.user_name,
                icon = initiator.user_image,
                avatarFrame = AvatarFrame(
                    type = AvatarFrameType.Svga,
                    url = initiator.avatar_frame,
                    scale = initiator.scale,
                )
            ),
            receiver = User(
                id = receive.id,
                sex = Sex.fromName(receive.sex),
                name = receive.user_name,
                icon = receive.user_image,
                avatarFrame = AvatarFrame(
                    type = AvatarFrameType.Svga,
                    url = receive.avatar_frame,
                    scale = receive.scale,
                )
            ),
            grade = cpInfo.grade,
            scheme = cpInfo.scheme,
        )
    }
}
