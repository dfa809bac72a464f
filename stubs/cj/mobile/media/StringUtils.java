// Stand-in for the CJ ad SDK's helpers (cj.mobile.media, vendor AAR, not on Maven Central); the
// other classes of this package are in src/main/java.
package cj.mobile.media;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
