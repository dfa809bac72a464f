/*
 * Serializable model holding an app-auth flag and a Crawler that may be null.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Kwai (
    val is_app_auth: Boolean,
    val crawler: Crawler?
        ): BaseModel()
