/*
 * Serialized body whose property name task_id becomes the JSON key identifying the task.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoGenerateQueryBody(
    val task_id: String
) : BaseModel()
