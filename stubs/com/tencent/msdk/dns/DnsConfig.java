// Stand-in for Tencent HTTPDNS (io.github.dnspod:httpdns-sdk, not on Maven Central): its settings.
package com.tencent.msdk.dns;

public class DnsConfig {
    private DnsConfig() {
    }

    public static class Builder {
        public Builder dnsId(String dnsId) {
            return this;
        }

        public Builder dnsKey(String dnsKey) {
            return this;
        }

        public Builder appId(String appId) {
            return this;
        }

        public Builder desHttp() {
            return this;
        }

        public Builder preLookupDomains(String... domains) {
            return this;
        }

        public Builder persistentCacheDomains(String... domains) {
            return this;
        }

        public Builder setCachedIpEnable(boolean enable) {
            return this;
        }

        public Builder setUseExpiredIpEnable(boolean enable) {
            return this;
        }

        /**
         * Setters here ignore their arguments, while the SDK's builder keeps them in the built
         * config.
         */
        public DnsConfig build() {
            return new DnsConfig();
        }
    }
}
