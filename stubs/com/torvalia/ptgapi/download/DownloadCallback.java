// Stand-in for the Ptg ad SDK (com.torvalia.adsdk.lib / com.torvalia.ptgapi, vendor AAR, not on Maven
// Central); its download helper is in src/main/java.
package com.torvalia.ptgapi.download;

public abstract class DownloadCallback {
    public void onDownloadStart(DownloadResult fileInfo) {
    }

    public void onDownloadWaiting(DownloadResult fileInfo) {
    }

    public void onDownloading(DownloadResult fileInfo, int progress) {
    }

    public void onDownloadPause(DownloadResult fileInfo, int progress) {
    }

    public void onDownloadError(DownloadResult fileInfo, Throwable error) {
    }

    public void onDownloadCompleted(DownloadResult fileInfo) {
    }

    public void onDownloadCancel(DownloadResult fileInfo) {
    }
}
