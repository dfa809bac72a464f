package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseModel

/**
 * 执行命令的实际指令内容
 */
@Serializable
class CommandActionData(val path: String, val arguments: JsonObject? = null) : BaseModel()
