package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * description ：图库音乐推荐请求
 */
@Serializable
class GallerySongRecommendRequestBody(
    val start: Int,
    val limit: Int = 20
) : BaseModel()
