// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdLoadListener {
    void onError(int code, String message);

    void onResourceLoad();

    void onSplashAdLoad(SASplashAd ad);

    void onTimeOut();
}
