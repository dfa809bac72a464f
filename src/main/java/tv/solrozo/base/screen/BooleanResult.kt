package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 布尔返回结果
 * @property result Boolean
 * @constructor
 */
@Serializable
class BooleanResult(
    val result: Boolean
) : BaseModel()
