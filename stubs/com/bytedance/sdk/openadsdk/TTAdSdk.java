// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, vendor AAR, not on Maven Central).
// Initialising and starting succeed (reported on the main thread); the ad manager then answers
// every load with "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static volatile boolean initialized;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static boolean init(Context context, TTAdConfig config) {
        initialized = context != null && config != null;
        return initialized;
    }

    public static void start(Callback callback) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialized) callback.success();
            else callback.fail(4000, "TTAdSdk.init was not called");
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
