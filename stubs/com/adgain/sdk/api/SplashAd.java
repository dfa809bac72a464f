// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onSplashAdLoadFail on the main thread.
package com.adgain.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    public static final int ERROR_NO_AD = 204;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private boolean destroyed;

    public SplashAd(AdRequest request, SplashAdListener listener, int timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            if (!destroyed && listener != null) listener.onSplashAdLoadFail(new AdError(ERROR_NO_AD, "no ad"));
        });
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(ViewGroup container) {
    }

    public void destroyAd() {
        destroyed = true;
    }
}
