/*
 * Serializable response wrapping a mutable list of user-and-scene items.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneListResponse(
    val list: MutableList<SceneListResponseItem>
): BaseModel()
