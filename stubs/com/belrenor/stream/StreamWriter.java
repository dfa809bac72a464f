// Stand-in for the Belrenor store SDK (com.belrenor, vendor library, not on Maven Central); its
// PersistentStore is in src/main/java.
// There is no stream sink here: the stream is closed unread, and the write reports failure.
package com.belrenor.stream;

import java.io.IOException;
import java.io.InputStream;

public class StreamWriter {
    private static final StreamWriter INSTANCE = new StreamWriter();

    public static StreamWriter getInstance() {
        return INSTANCE;
    }

    public boolean write(String storeName, InputStream stream, int priority) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing to report
            }
        }
        return false;
    }
}
