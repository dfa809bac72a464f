/*
 * Holds a user's profile data decoded by kotlinx.serialization, with each constructor property
 * matched to the input key of the same snake_case name. Counts arrive both as Int values and as
 * preformatted strings, and attention_status and family_role are var, so they can be changed in
 * place after decoding.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Properties without a default, such as cp_info and city_name, must be present in the input or
 * decoding fails, while defaulted ones take their default when the key is absent.
 */
@Serializable
class UserInfoResponse(
    val id: Int,
    val user_image: String,
    val user_name: String,
    val sex: Int, //1 男2 女
    val region_id: String, //地区
    val signature: String? = null,
    val attention_sum: Int, //关注数量
    val attention_sum_format: String = "", //关注数量
    val fans_sum: Int, //粉丝数
    val fans_sum_format: String = "", //粉丝数
    var attention_status: Int, //用户关注状态
    val visit_sum: Int,
    val visit_sum_format: String = "", //来访数量
    val medal_url: String? = null, //勋章
    val grade: Int, //用户等级
    val medal_list: List<UserInfoResponseMedalInfo>? = null,
    val is_vip: Boolean = false,
    val show_scene: Boolean = false,
    val background_url: String? = null,
    val like_amount_sum: Int,   // 礼物币数量
    val like_amount_sum_format: String = "", // 礼物币数量
    val city_name: String,
    val singer_grade: Int = 0,
    val owner_grade: Int = 0,
    val rich_grade: Int = 0,
    val avatar_frame_new: UserInfoResponseAvatarFrameInfo? = null,
    val family_name: String = "",
    val create_room_status: Int = 0,
    val family_id: Int = 0,
    /***
     * 加家族后端默认变成 -1
     * */
    var family_role: Int = -1,
    val cp_info: UserInfoResponseCpData,
    val karaoke_online: UserInfoResponseKaraokeOnlineData? = null,
    val is_svip: Boolean = false,
    val honor_url: String? = null
) : BaseModel()
