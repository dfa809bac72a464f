/*
 * Serializable model with a single required task_id string field.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskIdResponse(
    val task_id: String
): BaseModel()
