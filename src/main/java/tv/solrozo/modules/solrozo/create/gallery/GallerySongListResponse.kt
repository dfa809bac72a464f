/*
 * Serializable response model holding a list of online song items, read through
 * kotlinx.serialization.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.choosesong.utils.OnlineSongResponseItem

@Serializable
class GallerySongListResponse(
    val list: List<OnlineSongResponseItem>
) : BaseModel()
