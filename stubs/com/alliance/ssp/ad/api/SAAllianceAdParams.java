// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    private String posId;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosId() {
        return posId;
    }

    public void setMute(boolean mute) {
    }

    public void setUserId(String userId) {
    }
}
