/*
 * Serializable query made of a scene id and scene type, both required because neither has a
 * default.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneListQueries(
    val id: Int,
    val scene_type: Int,
) : BaseModel()
