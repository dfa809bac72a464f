/*
 * Holds one account's profile, social counts and VIP state as an immutable serializable record
 * built on BaseModel.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.components.user.Sex

/**
 * Fields with defaults are optional when decoding, so input without them yields isSvip false and
 * null expiry times.
 */
@Serializable
data class AccountData(
    val id: Int,
    val icon: String,
    val name: String,
    val isVip: Boolean,
    val phone: String,
    val sex: Sex,
    val city: String,
    val likeCount: Int,
    val fansCount: Int,
    val attentionCount: Int,
    val visitCount: Int,
    val grade: Int, // 等级
    val isSvip: Boolean = false, // 是否为超级VIP
    val vip_expire_time: Long? = null, // VIP到期时间
    val svip_expire_time: Long? = null // 超级VIP到期时间
) : BaseModel()
