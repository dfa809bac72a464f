// Stand-in for the ZJ ad SDK (com.zj.zjsdk, vendor AAR, not on Maven Central).
package com.zj.zjsdk.api.v2.splash;

public interface ZJSplashAdLoadListener {
    void onAdLoaded(ZJSplashAd ad);

    void onError(int code, String msg);
}
