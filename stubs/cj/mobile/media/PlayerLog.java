// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
package cj.mobile.media;

import android.util.Log;

public final class PlayerLog {
    private PlayerLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String... msgs) {
        Log.d(tag, String.join(" ", msgs == null ? new String[0] : msgs));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void logError(Throwable e) {
        Log.e("PlayerLog", String.valueOf(e), e);
    }
}
