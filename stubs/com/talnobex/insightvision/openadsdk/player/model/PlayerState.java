// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
package com.talnobex.insightvision.openadsdk.player.model;

public enum PlayerState {
    IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, STOPPED, COMPLETED, ERROR, END
}
