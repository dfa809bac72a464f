/*
 * Serializable mission video model; the share id and web url may be null.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MissionVideo(
    val work_share_id: Int?, val cover_url: String, val web_url: String?, val schema: String
):BaseModel()
