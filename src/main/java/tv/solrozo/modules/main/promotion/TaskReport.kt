/*
 * Serializable payload that pairs a joined task's id with its report info.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskReport(
    val join_task_id: Int,
    val info: ReportInfo
) : BaseModel()
