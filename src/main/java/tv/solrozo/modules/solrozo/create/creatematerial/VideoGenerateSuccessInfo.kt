/*
 * Holds a generated video's path, URL, duration, width and height; none has a default, so all five
 * must be present when decoded.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateSuccessInfo(
    val video_path: String,
    val video_url: String,
    val duration: Double,
    val width: Int,
    val height: Int
) : BaseModel()
