/*
 * Serializable response holding two TaskModel lists: completed and task.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpgradeTaskResponse(val completed: List<TaskModel>, val task: List<TaskModel>) : BaseModel()
