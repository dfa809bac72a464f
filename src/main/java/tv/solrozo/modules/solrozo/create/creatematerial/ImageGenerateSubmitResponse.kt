/*
 * Holds a single task_id string, serializable with kotlinx.serialization.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ImageGenerateSubmitResponse(val task_id: String) : BaseModel()
