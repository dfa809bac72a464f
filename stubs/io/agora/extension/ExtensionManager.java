// Stand-in for the Agora RTC extension helper (io.agora.extension, shipped with a vendor AAR, not on
// Maven Central); its UtilsAsyncTask is in src/main/java.
// The stand-in extension has no resource files, so there is nothing to copy.
package io.agora.extension;

import android.content.Context;

public final class ExtensionManager {
    private ExtensionManager() {
    }

    public static void copyResource(Context context) {
    }
}
