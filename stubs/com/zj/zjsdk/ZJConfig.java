// Stand-in for the ZJ ad SDK (com.zj.zjsdk, vendor AAR, not on Maven Central).
package com.zj.zjsdk;

public class ZJConfig {
    private ZJConfig() {
    }

    public static class Builder {
        public Builder(String appId) {
        }

        public Builder isDebug(boolean debug) {
            return this;
        }

        public ZJConfig build() {
            return new ZJConfig();
        }
    }
}
