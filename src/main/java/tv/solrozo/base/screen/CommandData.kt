package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseModel

/**
 * 命令数据，命令名称放在action中，命令参数放在param中
 */
@Serializable
class CommandData(val action: String, val param: JsonObject) : BaseModel()
