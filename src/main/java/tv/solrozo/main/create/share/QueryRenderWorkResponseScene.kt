package tv.solrozo.main.create.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 查询渲染作品响应场景数据
 */
@Serializable
class QueryRenderWorkResponseScene(
    val url: String,
    val scene_path: String,
    val scene_md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val size: Long
) : BaseModel()
