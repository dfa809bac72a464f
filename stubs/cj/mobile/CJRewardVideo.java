// Stand-in for the CJ ad SDK (cj.mobile, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onError on the main thread, and the
// ad never becomes valid.
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.listener.CJRewardListener;

public class CJRewardVideo {
    private static final CJRewardVideo INSTANCE = new CJRewardVideo();
    private volatile CJRewardListener listener;

    public static CJRewardVideo getInstance() {
        return INSTANCE;
    }

    public CJRewardVideo setListener(CJRewardListener listener) {
        this.listener = listener;
        return this;
    }

    public CJRewardVideo setMainActivity(Activity activity) {
        return this;
    }

    public CJRewardVideo setUserId(String userId) {
        return this;
    }

    public void loadAd(String adId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            CJRewardListener l = listener;
            if (l != null) l.onError("-1", "no ad");
        });
    }

    public boolean isValid() {
        return false;
    }

    public boolean isLoading() {
        return false;
    }

    public void showAd(Activity activity) {
    }
}
