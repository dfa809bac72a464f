/*
 * Serializable response giving the mini authorization flag and a nullable mini-auth web URL.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DouyinAuthResponse(
    val is_mini_auth: Boolean,
    val mini_auth_web_url: String?,
) : BaseModel()
