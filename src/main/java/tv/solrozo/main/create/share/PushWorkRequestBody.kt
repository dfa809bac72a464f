/*
 * Describes a draft being pushed as a work. It carries the draft id, name, logo and scene paths,
 * the scene's MD5, duration, width and height, location, scene text, the integral and gold values,
 * astrict, size and render version.
 */
package tv.solrozo.main.create.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * kotlinx.serialization takes the snake_case property names as the field keys, so renaming a
 * property changes the encoded key.
 */
@Serializable
class PushWorkRequestBody(val draft_id: Int, val name: String,
                          val logo_path: String,
                          val scene_path: String, val scene_md5: String,
                          val duration: Double,
                          val width: Int, val height: Int,
                          val location_id: String, val scene_text: String,
                          val scene_integral: Int, val scene_gold: Int,
                          val astrict: Int, val size: Long, val render_version: String
) : BaseModel() {

}
