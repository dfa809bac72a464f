/*
 * Keeps one scope's data objects by string key and turns them to and from JSON. Each entry is
 * written as an object holding the runtime class name and the object's own JSON. Restore rebuilds
 * each entry by reflection on that class name, so a class must stay loadable under the same name
 * for its saved data to come back.
 */
package tv.solrozo.base.screen

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import tv.solrozo.base.BaseModel
import kotlin.reflect.KClass

class ScopedDataStore {
    private val dataMap = hashMapOf<String, BaseScopedData>()

    /**
     * Calls onClear on every entry before emptying the map, so each object can release what it
     * holds.
     */
    fun clearAll() {
        dataMap.forEach { (_, data) ->
            data.onClear()
        }
        dataMap.clear()
    }

    fun findData(key: String): BaseScopedData? {
        return dataMap[key]
    }

    fun restoreFrom(jsonObject: JsonObject) {
        jsonObject.forEach { key, value ->
            restoreEntry(key, value)
        }
    }

    /**
     * Skips any entry that is not an object or that lacks a string class or a data field. Any
     * thrown error is printed and only that entry is dropped, so the other entries still load.
     */
    private fun restoreEntry(key: String, value: JsonElement) {
        try {
            if (value !is JsonObject) {
                return
            }
            // Each entry holds the data's class name and its serialized content
            val classNameElement = value["class"]
            if (classNameElement !is JsonPrimitive || !classNameElement.isString) {
                return
            }
            val className = classNameElement.contentOrNull ?: return
            @Suppress("UNCHECKED_CAST")
            val clazz = Class.forName(className).kotlin as KClass<BaseScopedData>
            val dataJsonElement = value["data"] ?: return

            val data = BaseModel.fromJsonElementClass(clazz, dataJsonElement)
            // onRestore runs before the entry can be seen through findData.
            data.onRestore()
            dataMap[key] = data
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun put(key: String, data: BaseScopedData) {
        dataMap[key] = data
    }

    fun toJsonObject(): JsonObject {
        val elementMap = hashMapOf<String, JsonElement>()
        dataMap.forEach { (key, value) ->
            elementMap[key] = JsonObject(
                mapOf(
                    "class" to JsonPrimitive(value.javaClass.name),
                    "data" to value.toJsonObject()
                )
            )
        }
        return JsonObject(elementMap)
    }
}
