/*
 * Serializable wrapper holding the list of recommended items returned for an online song search.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OnlineSongSearchRecommendResponse(
    val list: List<OnlineSongSearchRecommendItem>,
) : BaseModel()
