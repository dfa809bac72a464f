// Stand-in for the Belrenor store SDK (com.belrenor, vendor library, not on Maven Central); its
// PersistentStore is in src/main/java.
package com.belrenor.base;

import com.belrenor.record.StoreRecord;

import java.io.InputStream;
import java.util.Map;

public abstract class BaseStore {
    protected final String storeName;

    public BaseStore(String storeName) {
        this.storeName = storeName;
    }

    public abstract void putValue(String key, String value);

    public abstract Map<String, String> snapshot();

    public abstract boolean saveStream(InputStream stream);

    public abstract void saveRecord(StoreRecord record);

    public abstract void onFlush();

    public abstract void onValueChanged(String key, String value);
}
