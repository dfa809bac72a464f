/*
 * Serializable request body that names the image generation task whose status is being queried.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateQueryRequestBody(
    val task_id: String,
): BaseModel()
