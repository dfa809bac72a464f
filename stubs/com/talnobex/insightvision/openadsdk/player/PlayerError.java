// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
package com.talnobex.insightvision.openadsdk.player;

public class PlayerError {
    public final String type;
    public final int what;
    public final int extra;

    public PlayerError(String type, int what, int extra) {
        this.type = type;
        this.what = what;
        this.extra = extra;
    }
}
