// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
// A loaded splash ad. The stand-in never loads one.
package com.alliance.ssp.ad.api.splash;

public interface SASplashAd {
    void setSplashAdInteractionListener(SASplashAdInteractionListener listener);

    void destroy();
}
