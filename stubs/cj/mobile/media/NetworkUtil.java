// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// The SDK reads the network state through its own global context, which does not exist here:
// the network counts as available and not mobile.
package cj.mobile.media;

public final class NetworkUtil {
    private NetworkUtil() {
    }

    public static boolean isNetworkAvailable() {
        return true;
    }

    public static boolean isMobileNetwork() {
        return false;
    }
}
