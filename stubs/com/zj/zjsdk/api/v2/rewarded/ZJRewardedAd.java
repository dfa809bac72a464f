// Stand-in for the ZJ ad SDK (com.zj.zjsdk, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onError on the main thread.
package com.zj.zjsdk.api.v2.rewarded;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class ZJRewardedAd {
    public static final int ERROR_NO_AD = 50001;

    public static void loadAd(Activity activity, String posId, String userId, ZJRewardedAdLoadListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onError(ERROR_NO_AD, "no ad"));
    }

    public abstract boolean isValid();

    public abstract void setAdInteractionListener(ZJRewardedAdInteractionListener listener);

    public abstract void show(Activity activity);
}
