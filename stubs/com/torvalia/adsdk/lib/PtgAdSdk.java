// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
// The SDK's global context is the process's current application; its config allows direct
// downloads on Wi-Fi only, the SDK's default.
package com.torvalia.adsdk.lib;

import android.content.Context;

public final class PtgAdSdk {
    private static final Config CONFIG = new Config();

    public static class Config {
        public boolean isAllowDirectDownloadOverMobileNetwork() {
            return false;
        }

        public boolean isAllowDirectDownloadOverWifiNetwork() {
            return true;
        }
    }

    private PtgAdSdk() {
    }

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }
}
