/*
 * Holds one rendered scene from a render-work query response, decoded by kotlinx.serialization
 * with snake_case property names matching the JSON keys.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * face_describe defaults to null, so responses may omit it.
 */
@Serializable
class QueryRenderWorkResponseScene(
    val url: String,
    val scene_path: String,
    val scene_md5: String,
    val duration: Double,
    val width: Int,
    val height: Int,
    val size: Long,
    val logo_path: String,
    val tips: String,
    val auto_play: Boolean,
    val face_describe: String? = null,
) : BaseModel()
