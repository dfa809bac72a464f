// Stand-in for the Belrenor store SDK (com.belrenor, vendor library, not on Maven Central); its
// PersistentStore is in src/main/java.
// Keeps the written values in memory, per store name.
package com.belrenor.store;

import java.util.HashMap;
import java.util.Map;

public final class StoreWriter {
    private static final StoreWriter INSTANCE = new StoreWriter();
    private final Map<String, Map<String, String>> stores = new HashMap<>();

    public static StoreWriter getInstance() {
        return INSTANCE;
    }

    public synchronized void write(String storeName, Map<String, String> entries) {
        Map<String, String> store = stores.get(storeName);
        if (store == null) {
            store = new HashMap<>();
            stores.put(storeName, store);
        }
        store.putAll(entries);
    }
}
