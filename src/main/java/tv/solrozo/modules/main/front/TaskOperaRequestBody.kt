/*
 * Serializable body holding a draft id, type code and task id.
 */
package tv.solrozo.modules.main.front

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskOperaRequestBody(val draft_id: Int, val type: Int, val task_id: String) : BaseModel() {

}
