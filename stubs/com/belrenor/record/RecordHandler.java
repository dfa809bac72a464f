// Stand-in for the Belrenor store SDK (com.belrenor, vendor library, not on Maven Central); its
// PersistentStore is in src/main/java.
// Records go nowhere here.
package com.belrenor.record;

public class RecordHandler {
    private static final RecordHandler INSTANCE = new RecordHandler();

    public static RecordHandler getInstance() {
        return INSTANCE;
    }

    public void handle(StoreRecord record, int priority) {
    }
}
