// Stand-in for the AdGain ad SDK (com.adgain.sdk, vendor AAR, not on Maven Central).
package com.adgain.sdk.api;

public class AdGainSdkConfig {
    private final InitCallback initCallback;

    private AdGainSdkConfig(Builder builder) {
        this.initCallback = builder.initCallback;
    }

    public InitCallback getInitCallback() {
        return initCallback;
    }

    public static class Builder {
        private InitCallback initCallback;

        public Builder appId(String appId) {
            return this;
        }

        public Builder showLog(boolean showLog) {
            return this;
        }

        public Builder customController(CustomController controller) {
            return this;
        }

        public Builder setInitCallback(InitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public Builder userId(String userId) {
            return this;
        }

        public AdGainSdkConfig build() {
            return new AdGainSdkConfig(this);
        }
    }
}
