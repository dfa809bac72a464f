// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAdLoadListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(SARewardVideoAd ad);

    void onResourceLoad();
}
