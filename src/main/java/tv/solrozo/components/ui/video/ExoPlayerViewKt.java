/*
 * Holds shared video player constants: a cache size of 512 × 1024 × 1024 = 536,870,912 bytes, and
 * connect and read timeouts of 5000 ms each.
 */
package tv.solrozo.components.ui.video;

public final class ExoPlayerViewKt {
    public static final long cacheSize = 512 * 1024 * 1024;
    public static final int connectTimeoutMs = 5000;
    public static final int readTimeoutMs = 5000;
}
