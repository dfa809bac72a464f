// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, vendor AAR, not on Maven Central).
package com.kwad.sdk.api;

import java.util.List;

/**
 * KsAdSDK's implementation answers each load only with onError, posted to the main thread.
 */
public interface KsLoadManager {
    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);
}
