/*
 * Serializable body carrying a joined task's id and its screenshot path.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskCompleteBody(
    val join_task_id: Int,
    val screenshot_path: String
) :
    BaseModel()
