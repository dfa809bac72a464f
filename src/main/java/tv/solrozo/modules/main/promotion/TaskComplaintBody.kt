/*
 * Serializable complaint request that carries a joined task id and image strings.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class TaskComplaintBody(
    val join_task_id: Int,
    val images: List<String>,
) : BaseModel()
