// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
// Remembers one downloaded-but-not-installed APK in SharedPreferences.
package com.torvalia.adsdk.lib.core.receiver;

import android.content.Context;
import android.content.SharedPreferences;

public final class PackageInstallHelper {
    private static final String PREFS = "ptg_uninstall_apk";

    private PackageInstallHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setUninstallApkInfo(Context context, String url, String appName, String apkPath) {
        if (context == null) return;
        prefs(context).edit().putString("url", url).putString("name", appName).putString("path", apkPath).apply();
    }

    public static String getUninstallApkPath(Context context) {
        return context == null ? null : prefs(context).getString("path", null);
    }

    public static String getUninstallApkDownloadUrl(Context context) {
        return context == null ? null : prefs(context).getString("url", null);
    }

    public static String getUninstallAppName(Context context) {
        return context == null ? null : prefs(context).getString("name", null);
    }

    public static void clearUninstallApkInfo(Context context) {
        if (context != null) prefs(context).edit().clear().apply();
    }
}
