package tv.solrozo.modules.solrozo.create.choosematerial.search

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

// "text": "123", "song_tag":[]
@Serializable
class SearchRecommendRequestBody(
    val text: String, // 搜索关键字
    val song_tag: List<String>,
) : BaseModel()
