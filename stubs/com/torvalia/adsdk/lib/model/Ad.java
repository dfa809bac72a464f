// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.adsdk.lib.model;

public class Ad {
    private String url;
    private String appName;
    private int action;
    private int localUrlType;
    private App app;

    public static class App {
        private String package_name;

        public String getPackage_name() {
            return package_name;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getAppName() {
        return appName;
    }

    public int getAction() {
        return action;
    }

    public int getLocalUrlType() {
        return localUrlType;
    }

    public App getApp() {
        return app;
    }
}
