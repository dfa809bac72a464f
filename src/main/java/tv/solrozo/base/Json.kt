package tv.solrozo.base

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.screen.ActionResult

/**
 * The one Json configuration of the app: server models carry more keys than the classes declare,
 * and default values are sent along.
 */
private val appJson: Json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    coerceInputValues = true
}

fun baseJson(): Json = appJson

/** The same instance under the names the callers use. */
val baseJson: Json get() = appJson

fun defaultJson(): Json = appJson

fun getJson(): Json = appJson

fun jsonFormat(): Json = appJson

@get:JvmName("jsonValue")
val json: Json get() = appJson

val jsonConfig: Json get() = appJson

val jsonEncoder: Json get() = appJson

val jsonInstance: Json get() = appJson

fun jsonInstance(): Json = appJson

fun toJsonString(jsonObject: JsonObject): String = appJson.encodeToString(JsonObject.serializer(), jsonObject)

fun jsonObjectToString(jsonObject: JsonObject): String = toJsonString(jsonObject)

@JvmName("encodeToJsonString")
fun JsonObject.toJsonString(): String = toJsonString(this)

fun JsonElement.jsonToString(): String = appJson.encodeToString(JsonElement.serializer(), this)

/**
 * Reads an action's reply (an ActionResult in JSON) and gives its data as T; null when the reply
 * carries no data or cannot be read.
 */
inline fun <reified T : BaseModel> String.ouchPack(): T? = try {
    baseJson().decodeFromString(ActionResult.serializer(), this).data?.let { BaseModel.fromJsonElement<T>(it) }
} catch (e: Throwable) {
    null
}
