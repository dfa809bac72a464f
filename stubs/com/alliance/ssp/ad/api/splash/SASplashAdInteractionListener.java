// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
package com.alliance.ssp.ad.api.splash;

public interface SASplashAdInteractionListener {
    void onAdShow();

    void onAdClick();

    void onAdSkip();

    void onAdTimeOver();
}
