/*
 * Serializable banner pairing a numeric type with an image url.
 */
package tv.solrozo.modules.solrozo.create.choosesong.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ChooseSongBanner(
    val type: Int,
    val url: String
) : BaseModel() {
    /**
     * Only a type equal to OpenCourseVideo's index maps to OpenCourseVideo; every other value,
     * unknown ones included, falls back to OpenCourseList.
     */
    val bannerType: ChooseSongBannerType =
        if (type == ChooseSongBannerType.OpenCourseVideo.index) {
            ChooseSongBannerType.OpenCourseVideo
        } else {
            ChooseSongBannerType.OpenCourseList
        }
}
