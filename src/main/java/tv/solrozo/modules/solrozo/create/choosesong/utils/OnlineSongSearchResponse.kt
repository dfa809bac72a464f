/*
 * Serializable wrapper holding the list of song items that an online song search returns.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class OnlineSongSearchResponse(
    val list: List<OnlineSongResponseItem>,
) : BaseModel()
