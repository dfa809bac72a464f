/*
 * Serializable response that pairs a list of GetChorusMessageListResponseItem entries with a seq
 * string and extends BaseModel.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetChorusMessageListResponse(
    val list: List<GetChorusMessageListResponseItem>,
    val seq: String
) : BaseModel()
