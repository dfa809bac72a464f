/*
 * Serializable holder for a user's profile, login token and count totals, extending BaseModel.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * No property has a default value, so decoding fails whenever any of these keys is missing.
 */
@Serializable
data class WechatLoginResponse(
    val id: Int,
    val token: String,
    val user_image: String,
    val user_name: String,
    val phone: String,
    val sex: Int,
    val user_type: Int,
    val region_id: String,
    val user_integral: Int,
    val user_gold: Int,
    val signature: String,
    val openid: String,
    val like_amount_sum: Int,//获赞总数
    val fans_sum: Int,
    val attention_sum: Int,
    val visit_sum: Int,//访问总数
) : BaseModel()
