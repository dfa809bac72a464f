/*
 * Chooses the API base URL and flattens JSON values to strings.
 */
package tv.solrozo.network

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import tv.solrozo.base.BaseApplication

/**
 * Any environment but TestServer gets the api URL.
 */
val host =
    when (BaseApplication.instance.environment) {
        "Dev" -> "https://api.service.example/"
        "TestServer" -> "https://staging.service.example/web/"
        else -> "https://api.service.example/"
    }

/**
 * Primitives give their raw content, unquoted, while arrays and objects give their JSON text.
 */
fun JsonElement.getContentString(): String? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> this.jsonPrimitive.content
    else -> toString()
}
