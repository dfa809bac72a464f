/*
 * Serializable search result with scene items, an optional seq and a count, each defaulted when
 * absent.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MineSceneSearchResponse(
    val list: List<MineSceneItem> = emptyList(),
    val seq: String? = null,
    val count: Int = 0
) : BaseModel()
