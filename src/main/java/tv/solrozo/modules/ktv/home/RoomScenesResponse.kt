/*
 * Serializable response carrying two separate SceneModel lists, named list and private_list.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RoomScenesResponse(
    val list: List<SceneModel>,
    val private_list: List<SceneModel>
): BaseModel()
