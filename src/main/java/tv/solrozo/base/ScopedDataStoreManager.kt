/*
 * Activity-level view model that keeps one ScopedDataStore per scope id, creating each store on
 * first request and clearing and removing it per scope. It serializes all stores into one JSON
 * object keyed by scope id, and import feeds each entry back into its scope's store.
 */
package tv.solrozo.base

import kotlinx.serialization.json.JsonObject
import kotlin.collections.HashMap

class ScopedDataStoreManager : BaseActivityViewModel() {
    private val dataStores = HashMap<String, ScopedDataStore>()

    @Synchronized
    fun getScopedDataStore(scopeId: String): ScopedDataStore {
        return dataStores[scopeId] ?: ScopedDataStore().apply {
            dataStores[scopeId] = this
        }
    }

    @Synchronized
    fun clearScope(scopeId: String) {
        dataStores[scopeId]?.clear()
        dataStores.remove(scopeId)
    }

    @Synchronized
    fun <T : BaseScopedData> getScopedData(scopeId: String, clazz: Class<T>): T {
        val dataStore = getScopedDataStore(scopeId)
        val className = clazz.name
        // Data is keyed by class name, so a scope holds at most one instance per class; a missing
        // one comes from the no-argument constructor, which throws if the class has none.
        @Suppress("UNCHECKED_CAST") return (dataStore.get(className) ?: clazz.newInstance().apply {
            dataStore.put(className, this)
        }) as T
    }

    @Synchronized
    internal fun toJsonObject(): JsonObject {
        val map = HashMap<String, JsonObject>()
        dataStores.forEach {
            map[it.key] = it.value.toJsonObject()
        }
        return JsonObject(map)
    }

    internal fun importFromJsonObject(jsonObject: JsonObject) {
        jsonObject.forEach {
            try {
                // A non-object scope entry is skipped, and an error in one scope is printed
                // without stopping the other scopes.
                val data = it.value as? JsonObject ?: return@forEach
                getScopedDataStore(it.key).importFromJsonObject(data)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
