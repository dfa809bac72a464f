// Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad, vendor AAR, not on Maven Central).
package com.alliance.ssp.ad.api;

public class SAAllianceAdInitParams {
    private SAAllianceAdInitParams() {
    }

    public static class Builder {
        public Builder setCustomOaid(String oaid) {
            return this;
        }

        public SAAllianceAdInitParams build() {
            return new SAAllianceAdInitParams();
        }
    }
}
