// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
// There are no ads here: both loads report "no ad" through onError, posted to the main thread.
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;

public class SAAllianceAd {
    public static final int ERROR_NO_AD = 10001;
    private static final String NO_AD = "no ad";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    SAAllianceAd() {
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAdLoadListener listener) {
        if (listener != null) MAIN.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
    }

    public void loadSASplashAd(SAAllianceAdParams params, View skipView, int timeoutMillis, SASplashAdLoadListener listener) {
        if (listener != null) MAIN.post(() -> listener.onError(ERROR_NO_AD, NO_AD));
    }

    public void showSplash(ViewGroup container) {
    }

    public void showRewardAd(Activity activity) {
    }
}
