// Stand-in for the ZJ ad SDK (com.zj.zjsdk, vendor AAR, not on Maven Central).
package com.zj.zjsdk.api.v2.splash;

public interface ZJSplashAdInteractionListener {
    void onSplashAdShow();

    void onSplashAdShowError(int code, String msg);

    void onSplashAdClick();

    void onSplashAdClose();
}
