// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
package com.talnobex.insightvision.openadsdk.player.model;

public enum PlayerInfo {
    BUFFERING_START, BUFFERING_END
}
