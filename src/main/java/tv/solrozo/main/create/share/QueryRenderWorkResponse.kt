package tv.solrozo.main.create.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 查询渲染作品响应数据
 */
@Serializable
class QueryRenderWorkResponse(
    val rate: Int? = null,
    val status: Int,
    val scene: QueryRenderWorkResponseScene? = null
) : BaseModel()
