/*
 * Holds a user record with a token, profile details, social counts, and VIP and SVIP flags with
 * expiry times, as a serializable data class.
 */
package tv.solrozo.modules.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Decoding fails if any field without a default is absent; missing openid, expiry times, VIP flags
 * and register_flower_amount take null, false or 0.
 */
@Serializable
data class LoginResponse(
    val id: Int,
    val token: String,
    val user_image: String,
    val user_name: String,
    val phone: String,
    val sex: Int,
    val region_id: String,
    val openid: String? = null,
    val like_amount_sum: Int,
    val fans_sum: Int,
    val attention_sum: Int,
    val visit_sum: Int,
    val is_vip: Boolean = false,
    val register_flower_amount: Int = 0,
    val is_svip: Boolean=false,
    val vip_expire_time:Long?=null,
    val svip_expire_time:Long?=null,
) : BaseModel()
