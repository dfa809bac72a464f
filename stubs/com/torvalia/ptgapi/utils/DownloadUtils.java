// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
// Downloaded APKs live in the app's external (or internal) files dir, under "ptg_download".
package com.torvalia.ptgapi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;

public final class DownloadUtils {
    private DownloadUtils() {
    }

    public static String buildFileName(String name, String suffix) {
        return String.valueOf(name).replaceAll("[\\/:*?\"<>|\s]", "_") + (suffix == null ? "" : suffix);
    }

    public static File getLocalFile(Context context, String fileName) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        return new File(new File(dir, "ptg_download"), fileName);
    }

    public static boolean checkFileDownloaded(File file) {
        return file != null && file.isFile() && file.length() > 0;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }
}
