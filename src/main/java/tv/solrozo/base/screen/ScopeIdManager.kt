/*
 * Maps scope class names to scope ids and keeps the map as JSON in the shared MMKV store under a
 * key the caller chooses. The Bundle arguments of save and restore go unused. restore accepts
 * either the plain map that save writes or a JSON object whose values are primitives or arrays.
 */
package tv.solrozo.base.screen

import android.os.Bundle
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

class ScopeIdManager {
    private var scopeIds = HashMap<String, String>()

    fun getScopeId(scope: Class<out Scope?>): String? {
        return scopeIds[scope.name]
    }

    fun putScopeId(scope: Class<out Scope?>, scopeId: String) {
        scopeIds[scope.name] = scopeId
    }

    fun removeScopeId(scope: Class<out Scope?>): String? {
        return scopeIds.remove(scope.name)
    }

    fun getOrCreateScopeId(scope: Class<out Scope?>): String {
        val name = scope.name
        // A scope with no id gets its own class name as its id, so scope a.B gets the id "a.B".
        return scopeIds.getOrPut(name) { name }
    }

    fun restore(state: Bundle, key: String) {
        val store = scopedMmkv()

        // When nothing is stored under the key, the current map is kept.
        val jsonString = store.decodeString(key) ?: return
        // Try reading as a HashMap
        try {
            scopeIds = Json.decodeFromString<HashMap<String, String>>(jsonString)
            return
        } catch (e: Throwable) {
            // Fall back to a JSON object whose values are primitives or arrays
        }

        // Keep each primitive value, or the chosen primitive element of an array value
        val migrated = HashMap<String, String>()
        // JSON that is not an object leaves the map as it was. For {"a.B":["x","y"],"c.D":5}, a.B
        // maps to x and c.D to 5, while nulls and nested objects are dropped.
        val jsonArray = Json.parseToJsonElement(jsonString) as? JsonObject ?: return
        jsonArray.forEach { scopeName, value ->
            when (value) {
                is JsonPrimitive -> value.contentOrNull
                    ?.let { migrated[scopeName] = it }
                is JsonArray -> (value.firstOrNull() as? JsonPrimitive)?.contentOrNull
                    ?.let { migrated[scopeName] = it }
                else -> Unit
            }
        }
        scopeIds = migrated
    }

    fun save(outState: Bundle, key: String) {
        val store = scopedMmkv()
        store.encode(key, Json.encodeToString(scopeIds))
    }
}
