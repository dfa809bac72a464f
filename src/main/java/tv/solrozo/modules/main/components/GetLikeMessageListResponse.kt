/*
 * Pairs a serializable list of like message items with a seq string.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetLikeMessageListResponse(
    val list: List<GetLikeMessageListResponseItem>,
    val seq: String
): BaseModel()
