// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
// What the download page shows: the ad title and its app.
package com.talnobex.insightvision.openadsdk.download;

import java.io.Serializable;

public class DownloadData implements Serializable {
    private String title;
    private AppInfo appInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
