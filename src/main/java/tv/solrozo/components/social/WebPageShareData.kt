/*
 * Serializable model carrying a web page's title, description, link, thumbnail bytes and
 * WXShareScene for sharing.
 */
package tv.solrozo.components.social

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WebPageShareData(
    val title: String,
    val description: String,
    val url: String,
    val thumbData: ByteArray,
    val scene: WXShareScene,
) : BaseModel()
