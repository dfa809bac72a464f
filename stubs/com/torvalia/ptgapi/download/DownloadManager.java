// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
// The stand-in SDK serves no app downloads: a submitted task reports an error to its callback,
// and a URL counts as a direct APK download when it names an .apk file, else as an app-store link.
package com.torvalia.ptgapi.download;

import android.content.Context;

import com.torvalia.adsdk.lib.model.Ad;

import java.io.File;

public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public boolean isDownloading(String fileName, String url, String fileSuffix, String dir, boolean checkFile) {
        return false;
    }

    public void checkDownloadUrlType(Ad ad, DownloadHelper.IDownloadUrlCheckListener listener) {
        String url = ad.getUrl();
        boolean apk = url != null && url.toLowerCase().split("\\?")[0].endsWith(".apk");
        listener.onCallBack(apk ? 2 : 1, 0, "");
    }

    public Task addTask(String fileName, String url, String fileSuffix, DownloadCallback callback, boolean notify) {
        return new Task(fileName, url, fileSuffix, callback);
    }

    public static final class Task {
        private final String fileName;
        private final String url;
        private final String fileSuffix;
        private final DownloadCallback callback;

        Task(String fileName, String url, String fileSuffix, DownloadCallback callback) {
            this.fileName = fileName;
            this.url = url;
            this.fileSuffix = fileSuffix;
            this.callback = callback;
        }

        public void submit(Context context) {
            File file = new File(context.getCacheDir(), fileName + fileSuffix);
            DownloadResult result = new DownloadResult(fileName, url, file.getPath());
            if (callback != null) callback.onDownloadError(result, new UnsupportedOperationException("downloads are not available"));
        }
    }
}
