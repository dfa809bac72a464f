/*
 * Serializable query that carries a single join_task_id value.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JoinTaskIdQueries(
    val join_task_id: Int,
) : BaseModel()
