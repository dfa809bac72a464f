/*
 * Turns the ad SDK's app-download callbacks into short toasts on the application instance: one
 * when a download first becomes active, and one on each pause, failure and finish. Idle and
 * installed events do nothing.
 */
package tv.solrozo.components.ad;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.base.BaseApplication;
import tv.solrozo.base.utils.ToastUtils;

public final class TTADManagerAppDownloadListener implements TTAppDownloadListener {

    /**
     * Set by the first active-progress callback and never cleared here, so one instance shows the
     * "downloading" toast at most once.
     */
    public boolean downloadToastShown = false;

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, @Nullable String fileName, @Nullable String appName) {
        // Progress callbacks may arrive many times during a download, and this flag limits the
        // toast to the first one.
        if (!downloadToastShown) {
            ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance(), "下载中...");
            downloadToastShown = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, @Nullable String fileName, @Nullable String appName) {
        // Unlike the active-progress toast, the pause, failure and finish toasts are not gated by
        // a flag, so they show on every call.
        ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance(), "下载暂停...");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, @Nullable String fileName, @Nullable String appName) {
        ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance(), "下载失败...");
    }

    @Override
    public void onDownloadFinished(long totalBytes, @Nullable String fileName, @Nullable String appName) {
        ToastUtils.INSTANCE.showToast(BaseApplication.Companion.getInstance(), "下载完成...");
    }

    @Override
    public void onInstalled(@Nullable String fileName, @Nullable String appName) {
    }
}
