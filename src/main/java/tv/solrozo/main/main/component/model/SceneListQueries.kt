/*
 * Serializable query parameters that pair a numeric id with a scene type.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
internal class SceneListQueries(
    val id: Int,
    val scene_type: Int,
) : BaseModel()
