/*
 * Serializable model that holds the message text describing a failed image generation.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateFailInfo(
    val message: String,
): BaseModel()
