/*
 * Serializable join record holding a fixed join_task_id, mutable biz_info and a nullable state
 * that defaults to 0.
 */
package tv.solrozo.modules.main.promotion

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class JoinInfo(val join_task_id:Int, var biz_info:BizInfo,var state:Int? = 0) : BaseModel()
