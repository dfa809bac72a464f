// Stand-in for the Beizi ad SDK (com.beizi.fusion, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onAdFailedToLoad on the main thread.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    public static final int ERROR_NO_AD = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private boolean cancelled;

    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        MAIN.post(() -> {
            if (!cancelled && listener != null) listener.onAdFailedToLoad(ERROR_NO_AD);
        });
    }

    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
        cancelled = true;
    }
}
