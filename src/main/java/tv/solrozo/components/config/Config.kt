/*
 * Holds per-module configuration as one JSON object keyed by module name, and decodes a single
 * module's entry into a typed model when asked.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import tv.solrozo.base.BaseModel
import tv.solrozo.base.getJson

@Serializable
class Config(
    val modules: JsonObject = JsonObject(mapOf())
) : BaseModel() {
    // A missing or non-object module entry is decoded as an empty object.
    inline fun <reified T : BaseModel> getConfig(module: String): T? {
        // Any decoding failure is swallowed, so callers get null instead of an exception.
        return kotlin.runCatching {
            (modules[module] as? JsonObject ?: JsonObject(mapOf()))
                .let {
                    getJson().decodeFromJsonElement<T?>(it)
                }
        }.getOrNull()
    }
}
