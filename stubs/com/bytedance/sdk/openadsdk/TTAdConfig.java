// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, vendor AAR, not on Maven Central).
package com.bytedance.sdk.openadsdk;

/**
 * The builder ignores every option, so build gives an empty config; the SDK's config carries them.
 */
public class TTAdConfig {
    private TTAdConfig() {
    }

    public static class Builder {
        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
