/*
 * Serializable submit reply whose only field is the task_id string returned for a submitted
 * generation.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateSubmitResponse(
    val task_id: String
) : BaseModel()
