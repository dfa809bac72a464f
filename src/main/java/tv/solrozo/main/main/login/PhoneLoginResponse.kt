/*
 * Holds a phone login reply decoded by kotlinx.serialization: a token plus the user's profile and
 * counts.
 */
package tv.solrozo.main.main.login

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only signature has a default, so only it may be absent from decoded input.
 */
@Serializable
data class PhoneLoginResponse(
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
    val signature: String? = null,
    val openid: String,
    val like_amount_sum: Int,
    val fans_sum: Int,
    val attention_sum: Int,
    val visit_sum: Int,
) : BaseModel()
