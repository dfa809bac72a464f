/*
 * Serializable request body that sets whether a work is hidden.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkSetHideRequestBody (
    val work_id:Int,//作品ID
    val is_hide:Boolean//是否隐藏
): BaseModel()
