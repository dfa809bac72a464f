/*
 * Serializable query values: id, scene type, edit and use_sing flags, and render version, none
 * with defaults.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoEquallyRequestQueries(
    val id:Int,
    val scene_type:Int,
    val edit:Boolean,
    val use_sing:Boolean,
    val render_version: String
):BaseModel()
