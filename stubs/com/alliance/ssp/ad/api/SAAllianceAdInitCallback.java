// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central):
// the init result (success, description).
package com.alliance.ssp.ad.api;

public interface SAAllianceAdInitCallback {
    void onInitResult(boolean isSuccess, String description);
}
