/*
 * Serializable model carrying app and mini authorization flags, an optional mini-auth web URL and
 * a crawler.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Douyin(
    val is_app_auth: Boolean,
    val is_mini_auth: Boolean,
    val mini_auth_web_url: String?,
    val crawler: Crawler?,
) : BaseModel()
