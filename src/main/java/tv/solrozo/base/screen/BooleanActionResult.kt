package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 布尔返回结果
 * @property code Int
 * @property message String
 * @property data BooleanResult?
 * @constructor
 */
@Serializable
class BooleanActionResult(
    val code: Int,
    val data: BooleanResult? = null,
    val message: String = ""
) : BaseModel()
