// Stand-in for the CJ ad SDK (cj.mobile, vendor AAR, not on Maven Central).
package cj.mobile.listener;

public interface CJRewardListener {
    void onLoad();

    void onError(String code, String msg);

    void onShow();

    void onClick();

    void onClose();

    void onVideoStart();

    void onVideoEnd();

    void onReward(String name);
}
