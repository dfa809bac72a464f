// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

import android.os.SystemClock;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static double elapsedMillis(long start) {
        return (now() - start) / 1000000.0;
    }
}
