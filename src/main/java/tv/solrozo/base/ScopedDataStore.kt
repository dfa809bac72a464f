/*
 * Holds one scope's BaseScopedData objects by string key and calls onClear on each before dropping
 * them. It also round-trips them through JSON, saving each value's runtime class so import can
 * rebuild it with BaseModel.create and then call onRestore.
 */
package tv.solrozo.base

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlin.collections.HashMap

class ScopedDataStore {
    private val dataMap = HashMap<String, BaseScopedData>()

    fun put(key: String, data: BaseScopedData) {
        dataMap[key] = data
    }

    fun get(key: String) = dataMap[key]

    fun clear() {
        // onClear runs on every entry before the map is emptied, so each object is cleared while
        // still stored.
        dataMap.forEach {
            it.value.onClear()
        }
        dataMap.clear()
    }

    // Each entry keeps the data's class name next to its content so it can be recreated on import.
    internal fun toJsonObject(): JsonObject {
        val map = HashMap<String, JsonObject>()
        dataMap.forEach {
            map[it.key] = JsonObject(
                mapOf(
                    Pair("class", JsonPrimitive(it.value::class.java.name)),
                    Pair("data", it.value.toJsonObject())
                )
            )
        }
        return JsonObject(map)
    }

    internal fun importFromJsonObject(jsonObject: JsonObject) {
        jsonObject.forEach {
            try {
                // A non-object wrapper, a missing or non-string "class", or a missing "data" skips
                // the entry; load or cast failures are printed, and the remaining entries still
                // import.
                val wrapper = it.value as? JsonObject ?: return@forEach
                val clazzName = (wrapper["class"] as? JsonPrimitive)?.takeIf { element ->
                    element.isString
                }?.contentOrNull ?: return@forEach
                val clazz = Class.forName(clazzName).kotlin
                val data = BaseModel.create(
                    clazz,
                    wrapper["data"] ?: return@forEach
                ) as BaseScopedData

                data.onRestore()
                // Replaces any entry under the same key without calling its onClear, and keys
                // absent from the JSON stay as they were.
                dataMap[it.key] = data
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
