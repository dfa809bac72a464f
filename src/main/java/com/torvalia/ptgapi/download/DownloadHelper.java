/*
 * Runs the APK download-and-install flow behind ad clicks. checkDownloadApk validates the ad, then
 * does one of three things: reinstalls a file already on disk, sends the user to an app market, or
 * queues a DownloadManager task, sometimes after a confirm dialog. Download events are forwarded
 * on the main thread to a PtgAppDownloadListener kept per URL in a static map keyed by the URL's
 * MD5. A finished download is installed at once through a FileProvider view intent. If the app is
 * in the background, it is saved through PackageInstallHelper and installed later when
 * checkUninstallApp posts installRunnable. Two static flags gate the onInstalled callback.
 */
package com.torvalia.ptgapi.download;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.torvalia.adsdk.lib.PtgAdSdk;
import com.torvalia.adsdk.lib.core.receiver.PackageInstallHelper;
import com.torvalia.adsdk.lib.helper.CallManager;
import com.torvalia.adsdk.lib.helper.interfaces.IViewClickCallback;
import com.torvalia.adsdk.lib.interf.PtgAppDownloadListener;
import com.torvalia.adsdk.lib.lifecycle.Lifecycle;
import com.torvalia.adsdk.lib.model.Ad;
import com.torvalia.adsdk.lib.model.AdSlot;
import com.torvalia.adsdk.lib.utils.CommonUtil;
import com.torvalia.adsdk.lib.utils.Logger;
import com.torvalia.adsdk.lib.utils.NetWorkUtils;
import com.torvalia.adsdk.lib.utils.ThreadUtils;
import com.torvalia.ptgapi.download.interfaces.InstalledCallback;
import com.torvalia.ptgapi.utils.AlertDialogUtils;
import com.torvalia.ptgapi.utils.DownloadUtils;
import com.torvalia.ptgapi.utils.ToastHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadHelper {
    public static final String FILE_SUFFIX = ".apk";
    /**
     * One listener per ad URL, keyed by CommonUtil.md5(url); it is shared by every ad that passes
     * through this class.
     */
    private static final Map<String, PtgAppDownloadListener> appDownloadListenerList = new HashMap<>();

    /**
     * Set true only after startInstall has launched the system installer, and cleared when the
     * installed callback is delivered.
     */
    private static AtomicBoolean installationStarted = new AtomicBoolean(false);
    /**
     * Stays true once the first installed callback has been delivered, so later callbacks need
     * installationStarted to pass the gate.
     */
    private static AtomicBoolean callbackInstalled = new AtomicBoolean(false);

    /**
     * Bound to the main looper, so installRunnable and the intent it starts run on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Installs an APK that finished downloading while the app was in the background, using the
     * path, URL and name PackageInstallHelper saved at that time.
     */
    private static final Runnable installRunnable = new Runnable() {
        @Override
        public void run() {
            String apkPath = PackageInstallHelper.getUninstallApkPath(PtgAdSdk.getContext());
            String url = PackageInstallHelper.getUninstallApkDownloadUrl(PtgAdSdk.getContext());
            String appName = PackageInstallHelper.getUninstallAppName(PtgAdSdk.getContext());
            // Installation is attempted only when a download URL was saved, because that URL is
            // the key used to find the listener to notify.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
                startInstall(PtgAdSdk.getContext(), apkPath, new InstalledCallback() {
                    @Override
                    public void onInstalled(String packageName) {
                        callbackInstalledAndJump(url, appName);
                    }
                });
            }
            // The saved record is cleared whether or not an install was attempted, so a stale
            // entry does not trigger installRunnable again.
            PackageInstallHelper.clearUninstallApkInfo(PtgAdSdk.getContext());
        }
    };

    /**
     * 添加APP下载监听
     *
     * @param url      下载地址
     * @param listener APP下载监听
     */
    public static void addAppDownloadListener(String url, PtgAppDownloadListener listener) {
        if (TextUtils.isEmpty(url) || listener == null) return;
        // Hashing the URL gives the same key that getAppDownloadListener and
        // removeAppDownloadListener derive, so all three must keep using md5.
        String key = CommonUtil.md5(url);
        if (appDownloadListenerList.containsKey(key)) {
            appDownloadListenerList.remove(key);
        }
        // A second add for the same URL replaces the earlier listener rather than adding another
        // one.
        appDownloadListenerList.put(key, listener);
    }

    /**
     * 回调安装完成
     */
    private static void callbackInstalledAndJump(String url, String appName) {
        // Posted to the main thread because callers include download callbacks that may arrive on
        // worker threads.
        ThreadUtils.runMain(new Runnable() {
            @Override
            public void run() {
                // Trace: the flags start as false and false, so the first call fires and sets them
                // to true and false. A second call with no new install sees false || false and is
                // skipped. After startInstall sets installationStarted to true, the next call
                // fires again.
                if (!callbackInstalled.get() || installationStarted.get()) {
                    callbackInstalled.set(true);
                    installationStarted.set(false);

                    PtgAppDownloadListener appDownloadListener = getAppDownloadListener(url);
                    if (appDownloadListener != null) {
                        appDownloadListener.onInstalled(appName);
                    }
                }
            }
        });
    }

    /**
     * 检测是否是apk下载类型
     *
     * @param context                      上下文
     * @param advertInfo                   广告资源信息
     * @param adSlot                       广告位
     * @param onDownloadIViewClickCallback 下载类型回调
     */
    public static void checkDownloadApk(final Context context, final Ad advertInfo,
                                        final AdSlot adSlot,
                                        final IViewClickCallback onDownloadIViewClickCallback) {
        // Each early failure reports code 50009 with a bracketed tag naming the missing or invalid
        // field.
        if (advertInfo == null) {
            if (onDownloadIViewClickCallback != null)
                onDownloadIViewClickCallback.onFailure(50009, "资源数据异常！[ad]");
            return;
        }
        // Only ads with action 0 are treated as downloads; any other action is rejected here and
        // in checkDownloadUrlType.
        if (advertInfo.getAction() != 0) {
            if (onDownloadIViewClickCallback != null)
                onDownloadIViewClickCallback.onFailure(50009, "资源数据异常！[action]");
            return;
        }
        final String url = advertInfo.getUrl();
        if (TextUtils.isEmpty(url)) {
            if (onDownloadIViewClickCallback != null)
                onDownloadIViewClickCallback.onFailure(50009, "资源数据异常！[url]");
            return;
        }
        final String appName = advertInfo.getAppName();
        // The local file name comes from the app name plus ".apk", so two ads with the same app
        // name share one file on disk.
        final String fileName = DownloadUtils.buildFileName(appName, FILE_SUFFIX);
        final File localFile = DownloadUtils.getLocalFile(context, fileName);
        // If the APK is already fully downloaded, the network check is skipped and the installer
        // opens straight away.
        if (DownloadUtils.checkFileDownloaded(localFile)) {
            if (onDownloadIViewClickCallback != null)
                onDownloadIViewClickCallback.onSuccess();
            startInstall(context, localFile.getAbsolutePath(),  new InstalledCallback() {
                @Override
                public void onInstalled(String packageName) {
                    callbackInstalledAndJump(advertInfo.getUrl(), advertInfo.getAppName());
                }
            });
            return;
        }
        // The link type may need a lookup by DownloadManager, so the result arrives through this
        // listener rather than as a return value.
        checkDownloadUrlType(advertInfo, new IDownloadUrlCheckListener() {
            @Override
            public void onCallBack(int type, int code, String msg) {
                // 2: apk 直接下载, 1: 应用市场
                if (2 == type) {
                    if (onDownloadIViewClickCallback != null)
                        onDownloadIViewClickCallback.onSuccess();

                    // If a task for this file and URL is already running, the user only sees a
                    // toast and no second task is queued.
                    if (DownloadManager.getInstance().isDownloading(fileName, url, FILE_SUFFIX, null, true)) {
                        ToastHelper.showToast(context, "正在下载中...");
                        return;
                    }

                    // Goes to the String-argument overload, which decides whether to ask before
                    // downloading.
                    checkDownloadApk(context, advertInfo, appName, url);
                    return;
                } else if (1 == type) {
                    if (onDownloadIViewClickCallback != null)
                        onDownloadIViewClickCallback.onSuccess();
                    // Market links are passed to CallManager as a normal view click instead of
                    // downloading anything here.
                    CallManager.callViewClick(context, advertInfo, adSlot);
                    return;
                }

                // Any other type, including 0 from the validation failures in
                // checkDownloadUrlType, reaches the caller as a failure with the code and message
                // it carries.
                if (onDownloadIViewClickCallback != null)
                    onDownloadIViewClickCallback.onFailure(code, msg);
            }
        });
    }

    /**
     * 检测是不是apk类型
     *
     * @param advertInfo                 广告资源信息
     * @param downloadUrlCheckListener apk 检测监听
     */
    public static void checkDownloadUrlType(final Ad advertInfo, final IDownloadUrlCheckListener downloadUrlCheckListener) {

        // With no listener there is nowhere to report a result, so the call does nothing.
        if (downloadUrlCheckListener == null) return;
        if (advertInfo == null) {
            downloadUrlCheckListener.onCallBack(0, 50009, "资源数据异常！[ad]");
            return;
        }

        if (advertInfo.getAction() != 0) {
            downloadUrlCheckListener.onCallBack(0, 50009, "资源数据异常！[action]");
            return;
        }
        if (TextUtils.isEmpty(advertInfo.getUrl())) {
            downloadUrlCheckListener.onCallBack(0, 50009, "资源数据异常！[url]");
            return;
        }
        // A localUrlType of 0 means the type is not yet known, so DownloadManager resolves it. Any
        // other value is passed on as the type, with code -1 and an empty message.
        if (advertInfo.getLocalUrlType() == 0) {
            DownloadManager.getInstance().checkDownloadUrlType(advertInfo, downloadUrlCheckListener);
        } else {
            downloadUrlCheckListener.onCallBack(advertInfo.getLocalUrlType(), -1, "");
        }

    }

    /**
     * 检测是否有未安装的apk
     */
    public static void checkUninstallApp(Context cxt, Ad advertInfo) {
        // A saved path means an earlier download finished while the app was in the background and
        // is still waiting to install.
        String apkPath = PackageInstallHelper.getUninstallApkPath(cxt);
        if (!TextUtils.isEmpty(apkPath)) {
            // Removing before posting debounces the install. Several calls within 3000 ms lead to
            // one run of installRunnable, 3 seconds after the last call.
            mainHandler.removeCallbacks(installRunnable);
            mainHandler.postDelayed(installRunnable, 3000);
        } else if (advertInfo != null
                && advertInfo.getAction() == 0
                && advertInfo.getApp() != null) {
            final String packageName = advertInfo.getApp().getPackage_name();
            if (!TextUtils.isEmpty(packageName)) {
                // With no pending APK, an ad whose package is already on the device triggers the
                // installed callback, still subject to the flags in callbackInstalledAndJump.
                if (DownloadUtils.isAppInstalled(cxt, packageName)) {
                    callbackInstalledAndJump(advertInfo.getUrl(), advertInfo.getAppName());
                }
            }
        }
    }


    /**
     * 获取APP下载监听
     *
     * @param url 广告链接
     * @return PtgAppDownloadListener
     */
    public static PtgAppDownloadListener getAppDownloadListener(String url) {
        // An empty URL never has a listener because addAppDownloadListener refuses to store one.
        if (TextUtils.isEmpty(url)) return null;
        String key = CommonUtil.md5(url);
        return appDownloadListenerList.get(key);
    }

    private static void registerInstalledReceiver(final Context context, final String url,
                                           final InstalledCallback installedCallback) {
    }

    /**
     * 删除APP下载监听
     *
     * @param url 广告链接
     */
    public static void removeAppDownloadListener(String url) {
        if (TextUtils.isEmpty(url)) return;
        String key = CommonUtil.md5(url);
        appDownloadListenerList.remove(key);
    }


    private static void handleDownloadAndDp(final Context context, final Ad advertInfo,
                                            final String appName, final String url,
                                            final String fileSuffix) {
        // Each download event is reported through the URL-keyed listener. Install completion is
        // reported through callbackInstalledAndJump using the ad's own URL and name.
        startDownload(context, advertInfo, appName, url, fileSuffix, new InstalledCallback() {
            @Override
            public void onInstalled(String packageName) {
                callbackInstalledAndJump(advertInfo.getUrl(), advertInfo.getAppName());
            }
        });
    }

    /**
     * 判断是否需要提示确认下载
     *
     * @param context   上下文
     * @param advertInfo     广告资源信息
     * @param appName 文件下载名
     * @param url     广告链接
     */
    public static void checkDownloadApk(final Context context, final Ad advertInfo,
                                        final String appName, final String url) {
        boolean isMobile = NetWorkUtils.isMobileType(context);
        // A prompt is needed when the current network type is not allowed for direct download. For
        // example, on Wi-Fi with isAllowDirectDownloadOverWifiNetwork false, isMobile is false,
        // the second clause is true, and hasNotice is true.
        boolean hasNotice = (isMobile && !PtgAdSdk.getConfig().isAllowDirectDownloadOverMobileNetwork()) ||
                (!isMobile && !PtgAdSdk.getConfig().isAllowDirectDownloadOverWifiNetwork());
        // A dialog needs an Activity. With any other Context the download starts without asking,
        // even when hasNotice is true.
        if (context instanceof Activity && hasNotice) {
            AlertDialogUtils.showDownloadDialog((Activity) context, "是否开始下载" + appName,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the positive button starts the download; dismissing or tapping
                            // negative queues nothing.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                handleDownloadAndDp(context, advertInfo, appName, url, FILE_SUFFIX);
                            }
                        }
                    });
        } else {
            handleDownloadAndDp(context, advertInfo, appName, url, FILE_SUFFIX);
        }
    }

    private static void startDownload(final Context context, final Ad advertInfo,
                               String fileName, final String url, String fileSuffix, final InstalledCallback installedCallback) {
        // addTask builds the task, and the submit(context) call at the end of this chain starts
        // it.
        DownloadManager.getInstance().addTask(fileName, url,
                fileSuffix, new DownloadCallback() {
                    @Override
                    public void onDownloadStart(final DownloadResult fileInfo) {
                        // Every event hops to the main thread before looking up the listener, so
                        // listeners are always called on the UI thread.
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onDownloadActive(fileInfo.totalBytes, fileInfo.currentBytes, fileInfo.fileName);
                                }
                                Logger.d("DownloadManager start [" + fileInfo.fileName + "]");
                            }
                        });
                    }

                    @Override
                    public void onDownloadWaiting(final DownloadResult fileInfo) {
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onIdle();
                                }
                                Logger.d("DownloadManager waiting [" + fileInfo.fileName + "]");
                            }
                        });
                    }

                    @Override
                    public void onDownloading(final DownloadResult fileInfo, final int progress) {
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onDownloadActive(fileInfo.totalBytes, fileInfo.currentBytes, fileInfo.fileName);
                                }
                                Logger.d("DownloadManager downloading [" + fileInfo.fileName + "]");
                            }
                        });
                    }

                    @Override
                    public void onDownloadPause(final DownloadResult fileInfo, int progress) {
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onDownloadActive(fileInfo.totalBytes, fileInfo.currentBytes, fileInfo.fileName);
                                }
                                Logger.d("DownloadManager pause [" + fileInfo.fileName + "]");
                            }
                        });
                    }

                    @Override
                    public void onDownloadError(final DownloadResult fileInfo, final Throwable error) {
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onDownloadFailed(error.getMessage());
                                }
                                Logger.d("DownloadManager error [" + fileInfo.fileName + "]");
                            }
                        });
                    }

                    @Override
                    public void onDownloadCompleted(final DownloadResult fileInfo) {
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onDownloadFinished(fileInfo.fileName);
                                }
                                Logger.d("DownloadManager completed [" + fileInfo.fileName + "]");
                            }
                        });
                        // The listener notification above is already posted; this check only
                        // guards the install step.
                        if (advertInfo == null || fileInfo == null) {
                            return;
                        }
                        // A background app may not be able to bring up the installer, so the file
                        // is saved for installRunnable to pick up later via checkUninstallApp.
                        if (Lifecycle.isBackgroundProcess(context)) {
                            //如果当前为后台程序，下载完成后则缓存至本地等待下次APP启动后发起安装
                            PackageInstallHelper.setUninstallApkInfo(context, advertInfo.getUrl(),
                                    advertInfo.getAppName(), fileInfo.getFilePath());
                        } else {
                            startInstall(PtgAdSdk.getContext(), fileInfo.getFilePath(), installedCallback);
                        }
                    }

                    @Override
                    public void onDownloadCancel(final DownloadResult fileInfo) {
                        ThreadUtils.runMain(new Runnable() {
                            @Override
                            public void run() {
                                final PtgAppDownloadListener appDownloadListener = getAppDownloadListener(fileInfo.getUrl());
                                if (appDownloadListener != null) {
                                    appDownloadListener.onDownloadCancel();
                                }
                                Logger.d("DownloadManager cancel");
                            }
                        });
                    }

                }, true).
                submit(context);
    }

    private static boolean startInstall(Context context, String apkPath,final InstalledCallback installedCallback) {
        // Returns false without touching the flags, so a missing path cannot reopen the
        // installed-callback gate.
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return false;
        }
        // Clearing first means a pending background record is dropped once any install is
        // attempted.
        PackageInstallHelper.clearUninstallApkInfo(context);
        try {
            File apkFile = new File(apkPath);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // NEW_TASK is required because context may be the application context, as in
            // installRunnable and onDownloadCompleted.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The authority packageName + ".fileProvider" must match a FileProvider declared in
            // the manifest. Otherwise getUriForFile throws and the catch below returns false.
            intent.setDataAndType(FileProvider.getUriForFile(context,
                    context.getPackageName() + ".fileProvider", apkFile), "application/vnd.android.package-archive");
            context.startActivity(intent);
            // Set only after startActivity succeeds, which lets the next installed callback
            // through the gate in callbackInstalledAndJump.
            installationStarted.set(true);
            return true;
        } catch (Exception e) {
            installationStarted.set(false);
            Logger.e(e.getMessage());
        }
        return false;
    }

    /**
     * fileType uses the same values handled in checkDownloadApk: 2 for direct APK, 1 for app
     * market, and 0 when validation fails.
     */
    public interface IDownloadUrlCheckListener {

        void onCallBack(int fileType, int code, String msg);
    }
}
