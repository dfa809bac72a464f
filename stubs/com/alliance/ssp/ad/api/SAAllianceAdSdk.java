// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
// Initialising succeeds (reported on the main thread); every ad load then answers "no ad".
package com.alliance.ssp.ad.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class SAAllianceAdSdk {
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();

    private SAAllianceAdSdk() {
    }

    public static void init(String appId, Application application, SAAllianceAdInitParams params,
                            SAAllianceAdInitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onInitResult(true, "ok"));
        }
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }
}
