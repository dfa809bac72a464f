// Stand-in for the Beizi ad SDK (com.beizi.fusion, vendor AAR, not on Maven Central).
package com.beizi.fusion;

public interface RewardedVideoAdListener {
    void onRewardedVideoAdLoaded();

    void onRewardedVideoAdShown();

    void onRewardedVideoAdFailedToLoad(int errorCode);

    void onRewardedVideoAdClosed();

    void onRewarded();

    void onRewardedVideoClick();

    void onRewardedVideoComplete();

    void onRewardedVideoPlayError();

    void onRewardedVideoCacheSuccess();
}
