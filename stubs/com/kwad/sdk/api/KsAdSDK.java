// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, vendor AAR, not on Maven Central).
// There are no ads here: after init, every load reports "no ad" (40003) through the caller's
// onError, posted to the main thread as the SDK answers asynchronously. Before init there is no
// load manager (null), as in the SDK.
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {
    public static final int ERROR_NO_AD = 40003;
    private static final String NO_AD = "no ad";
    private static volatile KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig config) {
        final Handler main = new Handler(Looper.getMainLooper());
        loadManager = new KsLoadManager() {
            @Override
            public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
                if (listener != null) main.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }

            @Override
            public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
                if (listener != null) main.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
            }
        };
        return true;
    }

    public static void setThemeMode(int themeMode) {
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
