/*
 * Serializable BaseModel holding an account's id, type, app and mini authorization flags, and mini
 * authorization web URL.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AccountCheck(
    val id: Int,
    val type: Int,

    // 软件授权
    val is_app_auth: Boolean,

    // mini地址授权
    val is_mini_auth: Boolean?,
    val mini_auth_web_url: String?
): BaseModel()
