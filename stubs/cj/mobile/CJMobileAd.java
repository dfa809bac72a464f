// Stand-in for the CJ ad SDK (cj.mobile, vendor AAR, not on Maven Central).
// Initialising succeeds (reported on the main thread); every ad load then answers "no ad".
package cj.mobile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cj.mobile.listener.CJInitListener;

public final class CJMobileAd {
    private CJMobileAd() {
    }

    public static void privacyCompliance(Context context, boolean agreed) {
    }

    public static void isCanUseAppList(boolean canUse) {
    }

    public static void init(Context context, String appId, CJInitListener listener) {
        if (listener != null) new Handler(Looper.getMainLooper()).post(listener::initSuccess);
    }
}
