/*
 * Serializable response model carrying a single join task id integer.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JoinTaskResp(
    val join_task_id: Int
) : BaseModel()
