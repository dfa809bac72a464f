package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * description ：图库歌曲请求
 */
@Serializable
class GallerySongRequestBody(
    val tag_id: Int,
    val start: Int,
    val limit: Int = 20
) : BaseModel()
