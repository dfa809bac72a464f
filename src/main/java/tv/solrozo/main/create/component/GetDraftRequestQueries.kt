package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 获取草稿箱列表
 */
@Serializable
class GetDraftRequestQueries(
    /**
     * 起始偏移量
     */
    val start: Int,
    /**
     * 返回数量上限
     */
    val limit:Int
):BaseModel()
