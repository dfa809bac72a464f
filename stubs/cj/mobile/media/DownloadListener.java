// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
package cj.mobile.media;

public interface DownloadListener {
    void onDownloadTaskCreate(DownloadEntity task);

    void onDownloadStart(DownloadEntity task);

    void onDownloadProgress(DownloadEntity task, long soFarBytes, long totalBytes);

    void onDownloadPause(DownloadEntity task, boolean next);

    void onDownloadError(DownloadEntity task, int what, String message);

    void onDownloadFinish(DownloadEntity task, boolean isFinish, long elapsed, String cachePath);

    void onDownloadInstalled(DownloadEntity task);

    void onDownloadRemoved(DownloadEntity task);

    void onDownloadCancel(DownloadEntity task);
}
