// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
package com.talnobex.insightvision.openadsdk.utils;

import android.content.Context;

public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
