/*
 * Serializable banner entry from AdBannerResponse; web_url is required, while image_url and
 * video_url default to null.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import kotlinx.serialization.Serializable

import tv.solrozo.base.BaseModel

@Serializable
class AdBanner(
    val id: Int,
    val type: Int,
    val web_url: String,
    val image_url: String?=null,
    val video_url: String?=null,
) : BaseModel()
