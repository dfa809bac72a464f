/*
 * Serializable response model for recover queue status, whose fields are decoded by their
 * snake_case property names.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class RecoverQueueStatusResponse(
    val status: Int, // 0. 正常，1. 排队
    val max_recover_amount: Int, // 今日最大修复次数
    val remain_recover_amount: Int, // 今日剩余修复次数
    val sequence: Int,
    val remaining: Int,
    val is_vip: Boolean
): BaseModel()
