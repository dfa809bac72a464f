// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central).
package com.adgain.sdk.api;

public interface SplashAdListener {
    void onSplashAdLoadFail(AdError error);

    void onAdLoadSuccess();

    void onAdCacheSuccess();

    void onSplashAdShow();

    void onSplashAdShowError(AdError error);

    void onSplashAdClick();

    void onSplashAdClose(boolean isJump);
}
