/*
 * Fixed-capacity key-value store that evicts the oldest inserted key when full. The HashMap holds
 * values and the ArrayList records insertion order, and the synchronized methods keep the two in
 * step.
 */
package tv.solrozo.libraries.utils;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class Cache<K,V> {

    @NotNull
    public final HashMap<K, V> map = new HashMap<>();
    @NotNull
    public final ArrayList<K> keys = new ArrayList<K>();
    public final int capacity;

    public Cache(int capacity) {
        this.capacity = capacity;
    }


    synchronized public final void put(K key, V value) {
        // Dropping the key first means a re-put moves it to the newest slot instead of adding a
        // duplicate.
        keys.remove(key);
        // Evicts from the front until there is room; e.g. capacity 2 holding [a, b], put(c) drops
        // a, leaving [b, c].
        while (keys.size() >= capacity) {
            K k  = CollectionsKt.removeFirstOrNull(keys);
            if (k != null) {
                map.remove(k);
            }
        }
        keys.add(key);
        map.put(key, value);
    }

    synchronized public final void clear() {
        keys.clear();
        map.clear();
    };

    @Nullable
    synchronized public final V get(K key) {
        return map.get(key);
    }

    public final int getCapacity() {
        return capacity;
    }

    synchronized public final void remove(K key) {
        keys.remove(key);
        map.remove(key);
    }
}
