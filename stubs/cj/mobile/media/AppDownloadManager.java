// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// There is no app downloader here: getTask gives no task (the download page then closes itself)
// and no listener is ever called.
package cj.mobile.media;

import android.graphics.Bitmap;

public class AppDownloadManager {
    private static final AppDownloadManager INSTANCE = new AppDownloadManager();

    public static AppDownloadManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSameTask(DownloadEntity task, Object appInfo) {
        return false;
    }

    public DownloadTask getTask(Object downloadData) {
        return null;
    }

    public void addListener(DownloadListener listener) {
    }

    public void removeListener(DownloadListener listener) {
    }

    public void notifyDownloadStart(String url, String appName, Bitmap icon) {
    }
}
