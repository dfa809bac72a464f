/*
 * Serializable pair of a required share_work_id integer and web_url string.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UrlData(
    val share_work_id: Int,
    val web_url: String
) : BaseModel() {
}
