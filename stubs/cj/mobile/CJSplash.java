// Stand-in for the CJ ad SDK (cj.mobile, vendor AAR, not on Maven Central).
// There are no ads here: loadAd reports "no ad" through onError on the main thread.
package cj.mobile;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cj.mobile.listener.CJSplashListener;

public class CJSplash {
    private boolean destroyed;

    public void loadAd(Activity activity, String adId, int width, int height, CJSplashListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) listener.onError("-1", "no ad");
        });
    }

    public void showAd(Activity activity, ViewGroup container) {
    }

    public void destroy() {
        destroyed = true;
    }
}
