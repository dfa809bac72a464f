/*
 * Holds one ScopedDataStore per scope id inside an activity view model and hands out one instance
 * per data class per scope. The whole tree is saved as JSON, with scope ids as top-level keys and
 * each store's JSON under them. That JSON goes to the storage returned by scopedMmkv, while the
 * scope id manager writes into the Bundle.
 */
package tv.solrozo.base.screen

import android.os.Bundle
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.jsonFormat

class ScopedDataStoreManager : BaseActivityViewModel() {
    private val stores = hashMapOf<String, ScopedDataStore>()

    val scopeIdManager = ScopeIdManager()

    /**
     * The key is the class name, so calling getOrCreate("a", Foo::class.java) twice returns the
     * same object until clearScope("a") removes it. A class without a public no-argument
     * constructor throws here.
     */
    @Synchronized
    fun <T : BaseScopedData> getOrCreate(scopeId: String, clazz: Class<T>): T {
        val store = getStore(scopeId)
        val key = clazz.name
        val data = store.findData(key)
        return if (data != null) {
            @Suppress("UNCHECKED_CAST")
            data as T
        } else {
            val newData = clazz.getConstructor().newInstance()
            store.put(key, newData)
            newData
        }
    }

    fun <T : BaseScopedData> getScopedData(scopeId: String, clazz: Class<T>): T = getOrCreate(scopeId, clazz)

    @Synchronized
    fun <T : BaseScopedData> getData(scopeId: String, clazz: Class<T>): T? {
        val store = getStore(scopeId)
        val key = clazz.name
        @Suppress("UNCHECKED_CAST")
        return store.findData(key) as T?
    }

    @Synchronized
    fun getStore(scopeId: String): ScopedDataStore {
        var store = stores[scopeId]
        if (store != null) {
            return store
        }
        store = ScopedDataStore()
        stores[scopeId] = store
        return store
    }

    fun saveState(outState: Bundle, dataKey: String, idKey: String) {
        scopeIdManager.save(outState, idKey)
        scopedMmkv().encode(dataKey, toJsonObject().toString())
    }

    /**
     * The parsed JSON root must be an object or the cast throws. Restored stores come through
     * getStore, so entries merge into any store already present and replace data under the same
     * key.
     */
    fun restoreState(savedInstanceState: Bundle, dataKey: String, idKey: String) {
        scopeIdManager.restore(savedInstanceState, idKey)
        val jsonString = scopedMmkv().decodeString(dataKey)
        jsonString?.let {
            val jsonObject = jsonFormat().parseToJsonElement(it) as JsonObject
            restoreAll(jsonObject)
        }
    }

    fun restoreAll(jsonObject: JsonObject) {
        jsonObject.forEach { key, value ->
            restoreStore(key, value)
        }
    }

    private fun restoreStore(key: String, value: JsonElement) {
        try {
            if (value !is JsonObject) {
                return
            }
            // 每个 store 里面也是一个 json
            getStore(key).restoreFrom(value)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun toJsonObject(): JsonObject {
        val elementMap = hashMapOf<String, JsonElement>()
        stores.forEach { (key, value) ->
            elementMap[key] = value.toJsonObject()
        }
        return JsonObject(elementMap)
    }

    /**
     * Runs onClear on the scope's data before dropping the store; an unknown id does nothing.
     */
    @Synchronized
    fun clearScope(scopeId: String) {
        val store = stores[scopeId]
        store?.clearAll()
        stores.remove(scopeId)
    }
}
