/*
 * Serializable response carrying a status code, an optional JSON object payload and a message.
 */
package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseModel

@Serializable
class ActionResult(
    val code: Int,
    val data: JsonObject? = null,
    val message: String = "",
) : BaseModel()
