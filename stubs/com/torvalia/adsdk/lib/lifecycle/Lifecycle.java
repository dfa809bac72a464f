// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.adsdk.lib.lifecycle;

import android.app.ActivityManager;
import android.content.Context;

public final class Lifecycle {
    private Lifecycle() {
    }

    /** True when no activity of this process is in the foreground. */
    public static boolean isBackgroundProcess(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
