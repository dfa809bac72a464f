/*
 * Serializable web-page share made of a ShareData plus the link URL; the secondary constructor
 * builds the nested ShareData from flat fields.
 */
package tv.solrozo.sharesdk

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WebPageShareData(val base: ShareData, val url: String): BaseModel() {

    constructor(
        title: String,
        description: String,
        thumbData: ByteArray,
        scene: ShareScene,
        url: String): this(ShareData(title, description, thumbData, scene), url)
}
