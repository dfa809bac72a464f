// Stand-in for the Belrenor store SDK (com.belrenor, vendor library, not on Maven Central); its
// PersistentStore is in src/main/java.
package com.belrenor.util;

import java.util.Collections;
import java.util.Map;

public final class Entries {
    private Entries() {
    }

    public static Map<String, String> of(String key, String value) {
        return Collections.singletonMap(key, value);
    }
}
