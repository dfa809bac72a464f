package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 获取草稿箱列表
 */
@Serializable
class GetDraftResponse(
    val list:List<GetDraftResponseItem>
):BaseModel()
