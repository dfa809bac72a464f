/*
 * Serializable model carrying an id, scene type and render version string, extending BaseModel.
 */
package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
data class VideoEquallyRequestQueries(
    val id: Int,
    val scene_type: Int,
    val render_version: String
) : BaseModel()
