/*
 * Serializable model pairing an optional list of Header entries with optional UrlData entries.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Crawler(
    val headers: List<Header>?,
    val list: List<UrlData>?,
): BaseModel()
