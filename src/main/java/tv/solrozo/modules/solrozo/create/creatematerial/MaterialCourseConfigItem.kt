/*
 * Serializable course config entry; only type is required when decoding, URLs optional.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable

@Serializable
internal data class MaterialCourseConfigItem(
    val type: Int,
    val logo_url: String = "",
    val video_url: String = "",
)
