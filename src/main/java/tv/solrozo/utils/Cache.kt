package tv.solrozo.utils

class Cache<K, V>(val maxCount: Int) {
    private val dataMap = HashMap<K, V>()
    private val keys = ArrayList<K>()

    @Synchronized
    fun add(key: K, value: V) {
        keys.remove(key)
        // Evicts from the front of keys, which keeps insertion order, so the oldest entries are
        // dropped first.
        while (this.keys.size >= maxCount) {
            val key = keys.removeFirstOrNull() ?: continue
            dataMap.remove(key)
        }

        // Removing before evicting and appending moves an existing key to the end, so re-adding it
        // counts as newest and evicts nothing.
        keys.add(key)
        this.dataMap[key] = value
    }

    @Synchronized
    fun remove(key: K) {
        keys.remove(key)
        this.dataMap.remove(key)
    }

    @Synchronized
    operator fun get(key: K): V? {
        return this.dataMap[key]
    }
}
