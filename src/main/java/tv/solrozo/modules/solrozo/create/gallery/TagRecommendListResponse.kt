/*
 * Reply with recommended tags, a state code and error text; each field has a default, so missing
 * keys still decode.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TagRecommendListResponse(
    val list: List<RecommendTag>? = null,
    val state: Int = 0,
    val err_msg: String? = "",
    val seq: String?= null,
): BaseModel()
{
    companion object{
    }
}
