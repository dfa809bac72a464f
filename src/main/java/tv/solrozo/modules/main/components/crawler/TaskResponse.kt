/*
 * Serializable wrapper holding one required task_id string.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskResponse(
    val task_id: String
) : BaseModel() {
}
