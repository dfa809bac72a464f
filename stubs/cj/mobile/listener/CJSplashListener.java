// Stand-in for the CJ ad SDK (cj.mobile, vendor AAR, not on Maven Central).
package cj.mobile.listener;

public interface CJSplashListener {
    void onLoad();

    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String msg);
}
