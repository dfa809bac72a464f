// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, vendor AAR, not on Maven Central).
// There are no ads here: every load reports "no ad" (20001) through the caller's failure
// callback, posted to the main thread as the SDK answers asynchronously.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public static final int ERROR_NO_AD = 20001;
    private static final String NO_AD = "no ad";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                if (listener != null) MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(ERROR_NO_AD, NO_AD)));
            }

            @Override
            public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
                if (listener != null) MAIN.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                if (listener != null) MAIN.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }
        };
    }
}
