// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
package com.talnobex.insightvision.openadsdk.image.util;

import android.content.Context;

public class ImageConfig {
    private final String url;

    private ImageConfig(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public static class Builder {
        private String url;

        public Builder(Context context) {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(url);
        }
    }
}
