/*
 * Serializable promotion mission record with a task id and type, an avatar URL and nickname,
 * target and finished amounts and a coin reward; join_state defaults to null when absent.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Mission(
    val task_id: Int,
    val type: Int,
    val bind_type: Int,
    val avatar_url: String,
    val nickname: String,
    val platform_id: String?,
    val task_amount: Int,
    val task_finish_amount: Int,
    val coin_amount: Int,
    val state: Int?,
    val create_time: Long,
    val join_state: Int? = null,
) : BaseModel()
