/*
 * Serializable BaseModel holding the list of OnlineSongResponseItem entries from a response.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OnlineSongRecommendListResponse(
    val list: List<OnlineSongResponseItem>
) : BaseModel()
