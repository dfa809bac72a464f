package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.base.EmptyModel

/**
 * 空的Action执行结果
 */
@Serializable
class EmptyActionResult(val code: Int, val data: EmptyModel? = null, val message: String = "") : BaseModel()
