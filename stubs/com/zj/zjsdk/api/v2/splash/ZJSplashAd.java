// Stand-in for the ZJ ad SDK (com.zj.zjsdk, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onError on the main thread.
package com.zj.zjsdk.api.v2.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public abstract class ZJSplashAd {
    public static final int ERROR_NO_AD = 50001;

    public static void loadAd(Activity activity, String posId, int width, int height, ZJSplashAdLoadListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, "no ad"));
    }

    public abstract void setAdInteractionListener(ZJSplashAdInteractionListener listener);

    public abstract void show(ViewGroup container);
}
