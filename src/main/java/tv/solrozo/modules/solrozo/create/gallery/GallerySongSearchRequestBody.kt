package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * description ：图库搜索歌曲请求
 */
@Serializable
class GallerySongSearchRequestBody(
    val name: String,
    val start: Int,
    val limit: Int = 20
) : BaseModel()
