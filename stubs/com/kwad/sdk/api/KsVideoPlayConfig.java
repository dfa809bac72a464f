// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, vendor AAR, not on Maven Central).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private KsVideoPlayConfig() {
    }

    public static class Builder {
        public KsVideoPlayConfig build() {
            return new KsVideoPlayConfig();
        }
    }
}
