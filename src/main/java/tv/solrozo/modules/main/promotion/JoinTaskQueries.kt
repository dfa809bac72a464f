/*
 * Serializable model carrying a task id and a work share id, which may be null.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JoinTaskQueries(
    val task_id: Int,
    val work_share_id: Int?
) : BaseModel()
