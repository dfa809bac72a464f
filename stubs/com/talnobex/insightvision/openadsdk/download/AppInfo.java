// Stand-in for the InsightVision ad SDK (com.talnobex.insightvision.openadsdk, vendor AAR, not on
// Maven Central); its download activity is in src/main/java.
// The advertised app as the download page describes it.
package com.talnobex.insightvision.openadsdk.download;

import java.io.Serializable;

public class AppInfo implements Serializable {
    public String appName;
    public String packageName;
    public String appIconUrl;
    public String downloadUrl;
    public String appIntroduction;
    public String appPermissionInfo;
    public String appPrivacyUrl;
    public String appVersion;
    public String appUpdateTime;
    public String appDeveloperName;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getAppIntroduction() {
        return appIntroduction;
    }

    public String getAppPermissionInfo() {
        return appPermissionInfo;
    }

    public String getAppPrivacyUrl() {
        return appPrivacyUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppUpdateTime() {
        return appUpdateTime;
    }

    public String getAppDeveloperName() {
        return appDeveloperName;
    }
}
