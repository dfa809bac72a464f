// Stand-in for the CJ ad SDK's download/player helpers (cj.mobile.media, vendor AAR, not on Maven
// Central); the other classes of this package are in src/main/java.
// The stand-in download manager hands out no tasks, so this only gives the task's shape.
package cj.mobile.media;

public abstract class DownloadTask {
    public interface ProgressInfo {
        float getProgress();
    }

    public abstract void prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void install();

    public abstract boolean isDownloaded();

    public abstract boolean isDownloading();

    public abstract boolean isPaused();

    public abstract boolean isInstalled();

    public abstract ProgressInfo getProgressInfo();
}
