/*
 * Serializable submit payload pairing a text prompt with an image path.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateSubmitBody(
    val prompt: String,
    val image_path: String
) : BaseModel()
