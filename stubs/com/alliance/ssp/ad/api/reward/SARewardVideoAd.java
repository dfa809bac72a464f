// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
// A loaded reward ad. The stand-in never loads one.
package com.alliance.ssp.ad.api.reward;

public interface SARewardVideoAd {
    void setRewardVideoAdInteractionListener(SARewardVideoAdInteractionListener listener);

    void destroy();
}
