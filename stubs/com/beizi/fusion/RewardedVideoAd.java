// Stand-in for the Beizi ad SDK (com.beizi.fusion, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onRewardedVideoAdFailedToLoad on the main
// thread, and the ad never becomes loaded.
package com.beizi.fusion;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd {
    public static final int ERROR_NO_AD = 3;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean destroyed;

    public RewardedVideoAd(Context context, String adUnitId, RewardedVideoAdListener listener, long timeout, int type) {
        this.listener = listener;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            RewardedVideoAdListener l = listener;
            if (!destroyed && l != null) l.onRewardedVideoAdFailedToLoad(ERROR_NO_AD);
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
        destroyed = true;
    }
}
