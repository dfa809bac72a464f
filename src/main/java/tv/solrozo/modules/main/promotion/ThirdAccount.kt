/*
 * Serializable linked account record with profile data, follower counts and authorization flags.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ThirdAccount(
    val id: Int,
    val user_id: Int,
    val type: Int,
    val nickname: String,
    val avatar_url: String,
    val fans_amount: Int,
    val new_fans_amount: Int
) : BaseModel() {
    /**
     * These body properties have defaults, so kotlinx.serialization accepts input that lacks these
     * keys.
     */
    var is_app_auth: Boolean = false
    var is_mini_auth: Boolean? = false
    var mini_auth_web_url: String? = ""
}
