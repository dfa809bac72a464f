/*
 * Shows a bottom sheet for one app offered for download. It shows the app's icon, name and version
 * lines, lets the user open introduction, permission and privacy pages, and has a button that
 * drives a download task through start, pause, resume, install and launch. handleIntent reads a
 * serialized DownloadData from the intent extras, renders the requested page, gets the task from
 * AppDownloadManager and registers this activity as its listener. Download callbacks are filtered
 * to this app and re-posted as numbered messages through a PlayerHandler, whose handleMessage
 * updates the progress and button views. Value animators grow the content panel on open and shrink
 * it on close, finishing the activity once it is almost collapsed.
 */
package com.talnobex.insightvision.openadsdk.download;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cj.mobile.wm.appsdkdex.R;
import cj.mobile.media.DownloadListener;
import cj.mobile.media.PlayerHandler;
import cj.mobile.media.ScreenUtil;
import cj.mobile.media.ClickUtil;
import cj.mobile.media.PlayerLog;
import cj.mobile.media.AppUtil;
import cj.mobile.media.ViewUtil;
import cj.mobile.media.NetworkUtil;
import cj.mobile.media.DownloadEntity;
import cj.mobile.media.DownloadTask;
import cj.mobile.media.AppDownloadManager;

import com.talnobex.insightvision.openadsdk.image.IImageCallBack;
import com.talnobex.insightvision.openadsdk.image.util.ImageConfig;
import com.talnobex.insightvision.openadsdk.proxy.InsightProxy;
import com.talnobex.insightvision.openadsdk.utils.DimenUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 直接下载安装下载目标项目展示Activity
 */
public class DownloadAppActivity extends Activity implements View.OnClickListener, DownloadListener, PlayerHandler.MessageCallback {

    // 初始化显示变量
    public int panelWidth = 0;
    /**
     * Target size of the content panel, set by updateContentSize; panelHeight is the end value of
     * the show animation and the start value of the close animation.
     */
    public int panelHeight = 0;
    /**
     * Last measured screen size. updateContentSize compares against it and skips all layout work
     * when neither dimension changed; the initial 0 makes the first measurement apply.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * Read from the "bottomDownloadButton" extra, where only "1" (the default) keeps it true; when
     * false, the bottom panel is hidden and handleIntent neither prepares the task nor registers
     * for download callbacks.
     */
    public boolean showBottomButton = true;

    /**
     * Copy of the logo as drawn on screen, captured once by captureLogoBitmap and reused for later
     * download-start notifications.
     */
    public Bitmap cachedIcon;

    public DownloadTask downloadTask;
    public DownloadData downloadData;
    public AppInfo appInfo;
    /**
     * Created in onCreate before any view or intent work, so every download callback and
     * configuration change can post to it.
     */
    public PlayerHandler handler;


    // UI 控件
    public RelativeLayout rootPanel;
    public RelativeLayout mainPanel;
    public LinearLayout bottomPanel;
    public RelativeLayout contentPanel;
    public RelativeLayout textDetail;

    public TextView titleText;
    public TextView normalAppDownload;
    public TextView detailDesc;
    public TextView appName;
    public TextView appDesc;
    public TextView appDetail;
    public TextView functionDetail;
    public TextView privacyDetail;
    public TextView permissionDetail;
    public TextView backLastStep;

    public ProgressBar progressBar;
    public TextView progressText;
    public ImageView appLogo;

    public View closeView;
    public View bottomSeparator;
    public View topSeparator;
    public View barrier;

    public WebView webView;
    public ScrollView scrollContent;

    public Context appContext;

    /**
     * Memo for buildAppInfoText; only a non-empty value is reused, so an empty or null value makes
     * the next call rebuild.
     */
    public String cachedDescription = "";

    public ValueAnimator.AnimatorUpdateListener showListener;
    public ValueAnimator.AnimatorUpdateListener closeListener;

    public ValueAnimator closeAnimator;
    public ValueAnimator showAnimator;

    /**
     * Page shown: 0 summary, 1 introduction, 2 permissions, 3 privacy. It starts at -1 so the
     * first showPage call renders even for page 0.
     */
    public int currentPage = -1;
    public boolean dataConfirmed = false;
    /**
     * Static accessor for the logo view of the given activity.
     */
    public static ImageView getAppLogo(DownloadAppActivity activity) {
        return activity.appLogo;
    }

    /**
     * Set in createWebView and used only to build the WebView from this activity.
     */
    public WeakReference<DownloadAppActivity> activityRef;

    /**
     * Bound to the main looper and used for the delayed WebView creation; onDestroy removes its
     * pending callbacks so a WebView is not created after destruction.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // 动画监听器内部类
    public static class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        public final WeakReference<DownloadAppActivity> activityRef;
        public String action;

        public AnimationUpdateListener(DownloadAppActivity activity, String action) {
            this.activityRef = new WeakReference<>(activity);
            this.action = action;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            final DownloadAppActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }

            // The animators are built with ValueAnimator.ofInt, so the animated value is an
            // Integer.
            int value = (int) animation.getAnimatedValue();
            activity.setPanelHeight(value);
            // A close run from, say, 1287 to 0 finishes the activity on the first frame below 10
            // px rather than waiting for exactly 0; later frames stop at the isFinishing check
            // above.
            if ("close".equals(action) && value < 10) {
                activity.finish();
            }
        }
    }

    /**
     * In portrait only SYSTEM_UI_FLAG_LAYOUT_STABLE is kept. Any other orientation switches to
     * sticky immersive mode, hiding the status and navigation bars. Missing resources or a missing
     * configuration count as portrait.
     */
    public final void applySystemUiVisibility() {
        Resources resources = getResources();
        boolean isPortrait = resources == null
                || getResources().getConfiguration() == null
                || getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(isPortrait ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE : View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Each download callback first drops events whose task AppDownloadManager.isSameTask does not
     * match this activity's appInfo. Message codes: 100 progress, 101 error, 102 start, 103
     * finish, 104 pause, 105 removed, 106 configuration change.
     */
    @Override
    public void onDownloadError(DownloadEntity task, int what, String what2) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }
        // The error code and message travel in arg1 and obj, but handleMessage only shows a fixed
        // toast and refreshes the button.
        postUiMessage(101, what, 0, what2);
        PlayerLog.d("DownloadAppActivity", "onDownloadError: " + what + ", error = " + what2);
    }

    @Override
    public void onDownloadProgress(DownloadEntity task, long soFarBytes, long totalBytes) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }
        // handleMessage does not read these byte counts; updateProgress takes the percentage from
        // the task's own progress info.
        postUiMessage(100, (int) soFarBytes, (int) totalBytes, null);
    }

    @Override
    public void onDownloadFinish(DownloadEntity task, boolean isFinish, long elapsed
            , String cachePath) {

        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }
        postUiMessage(103, 0, 0, null);
        PlayerLog.d("DownloadAppActivity", "onDownloadFinish: " + isFinish + ", elapsed = " + elapsed + ", cachePath = " + cachePath);
    }

    @Override
    public void onDownloadPause(DownloadEntity task, boolean next) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }
        PlayerLog.d("DownloadAppActivity", "onDownloadPause: " + next);
        postUiMessage(104, 0, 0, null);
    }

    @Override
    public void onDownloadInstalled(DownloadEntity task) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }

        PlayerLog.d("DownloadAppActivity", "onDownloadInstalled: ");
    }

    @Override
    public void onDownloadRemoved(DownloadEntity task) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }

        // A removed task closes the sheet 100 ms later through message 105.
        handler.sendEmptyMessageDelayed(105, 100L);
    }

    @Override
    public void onDownloadStart(DownloadEntity task) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }
        postUiMessage(102, 0, 0, null);
        PlayerLog.d("DownloadAppActivity", "onDownloadStart: ");

        if (appInfo != null) {
            // Passes the logo bitmap so the manager's start notification can show the app icon.
            AppDownloadManager.getInstance().notifyDownloadStart(appInfo.getDownloadUrl(), appInfo.getAppName(), captureLogoBitmap());
        }
    }

    @Override
    public void onDownloadTaskCreate(DownloadEntity task) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }

        PlayerLog.d("DownloadAppActivity", "onDownloadTaskCreate: " + task);
    }

    @Override
    public void onDownloadCancel(DownloadEntity task) {
        if (!AppDownloadManager.isSameTask(task, appInfo)) {
            return;
        }
        PlayerLog.d("DownloadAppActivity", "onDownloadCancel: ");
    }

    /**
     * Returns the cached copy if one exists. Otherwise it turns the logo's drawing cache on
     * briefly and copies it into an immutable ARGB_8888 bitmap, because turning the cache off
     * again releases the view's own bitmap. If the view has not drawn yet, the cache is null, null
     * is returned, and a later call tries again.
     */
    public Bitmap captureLogoBitmap() {
        if (cachedIcon != null) {
            return cachedIcon;
        }
        if (appLogo != null) {
            appLogo.setDrawingCacheEnabled(true);
            Bitmap drawingCache = appLogo.getDrawingCache();
            if (drawingCache != null) {
                cachedIcon = drawingCache.copy(Bitmap.Config.ARGB_8888, false);
            }
            appLogo.setDrawingCacheEnabled(false);
            return cachedIcon;
        }
        return null;
    }

    /**
     * Called on every animation frame. It changes only the height, leaving the width set by
     * updateContentSize.
     */
    public void setPanelHeight(int height) {
        ViewGroup.LayoutParams params = contentPanel.getLayoutParams();
        params.height = height;
        contentPanel.setLayoutParams(params);
    }

    /**
     * Takes a pooled Message from the handler, fills both int arguments and the object, and queues
     * it. handleMessage then runs later on the handler's looper, not inside the download callback.
     */
    public final void postUiMessage(int msgId, int arg1, int arg2, Object obj) {
        Message message = handler.obtainMessage(msgId);
        message.arg1 = arg1;
        message.arg2 = arg2;
        message.obj = obj;
        handler.sendMessage(message);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg == null) {
            return;
        }

        switch (msg.what) {
            case 100:
            // Start and progress share one path: both re-read the percentage from the task and
            // switch the bottom area to the progress bar.
            case 102:
                updateProgress();
                break;

            case 103:
                refreshDownloadButton();
                break;

            case 101:
                Toast.makeText(appContext, "下载失败，请检查下载地址是否正确!", Toast.LENGTH_SHORT).show();
                // After the failure toast, the button is rebuilt from the task's current state, so
                // it shows whatever label the failed task now maps to.
                refreshDownloadButton();
                break;

            case 104:
                // Pause only relabels the progress text; refreshDownloadButton is not called here.
                progressText.setText("继续下载");
                break;

            case 105:
                finish();
                break;

            // Re-measures after a configuration change with isInit false, so the panel height is
            // applied directly instead of being animated.
            case 106:
                updateContentSize(false);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-measures through message 106 after a 100 ms delay rather than inside this callback.
        handler.sendEmptyMessageDelayed(106, 100L);
    }

    /**
     * Views must be bound before startShowAnimation and handleIntent, because both read them. The
     * show animation starts before the intent is parsed, and the window flags are set last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fanti_activity_download_app);

        appContext = InsightProxy.getApplication();
        handler = new PlayerHandler(this);

        initViews();
        startShowAnimation();
        handleIntent(getIntent());

        setupWindow();
    }

    /**
     * The sheet finishes if the intent or its extras are missing, if "data" is not a DownloadData,
     * if it has no AppInfo, or if the manager returns no task for it. The page comes from
     * "selectPage" (default 0) and is rendered before the task lookup.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        Serializable data = bundle.getSerializable("data");
        showBottomButton = "1".equals(bundle.getString("bottomDownloadButton", "1"));
        int selectPage = bundle.getInt("selectPage", 0);

        if (!(data instanceof DownloadData)) {
            finish();
            return;
        }

        downloadData = (DownloadData) data;
        appInfo = downloadData.getAppInfo();
        if (appInfo == null) {
            finish();
            return;
        }

        showPage(selectPage);
        downloadTask = AppDownloadManager.getInstance().getTask(downloadData);
        if (downloadTask == null) {
            finish();
            return;
        }

        // Without the bottom button, the task is neither prepared nor listened to, so this sheet
        // receives no download callbacks.
        if (!showBottomButton) {
            return;
        }

        downloadTask.prepare();
        refreshDownloadButton();
        AppDownloadManager.getInstance().addListener(this);

        // Clearing the memo makes the next buildAppInfoText rebuild its lines from the appInfo in
        // use at that time.
        cachedDescription = null;
    }

    /**
     * Does nothing if the page is already shown. Otherwise it refreshes the bottom panel's
     * visibility, then renders the summary for page 0 and hands any other page to
     * showDetailContent.
     */
    public final void showPage(int page) {
        if (currentPage == page) {
            return;
        }
        ViewUtil.setVisible(showBottomButton, bottomPanel, bottomSeparator);

        currentPage = page;

        if (page == 0) {
            titleText.setText("应用简介");
            ViewUtil.setVisible(true, mainPanel, scrollContent);
            // The WebView is created 300 ms after initViews, so it can still be null here.
            if (webView != null) {
                ViewUtil.setVisible(false, textDetail, webView, backLastStep);
            }

            loadAppIcon(appInfo.getAppIconUrl());

            appName.setText(appInfo.getAppName());

            String desc = downloadData.getTitle();
            appDesc.setText(desc);
            ViewUtil.setVisible(!TextUtils.isEmpty(desc), appDesc);

            String info = buildAppInfoText(appInfo);
            appDetail.setText(info);
            ViewUtil.setVisible(!TextUtils.isEmpty(info), appDetail);

            // Resets the scroll so a page shown after a detail page starts at the top.
            scrollContent.scrollTo(0, 0);

            hideEmptySections();
        } else {
            showDetailContent(page);
        }
    }

    /**
     * The logo stays hidden until a bitmap arrives, and a failed load leaves it hidden with no
     * image. The callback keeps only a weak reference and ignores results once the activity is
     * gone or finishing.
     */
    public final void loadAppIcon(String iconUrl) {
        appLogo.setVisibility(View.GONE);
        ImageConfig imageConfig = new ImageConfig.Builder(appContext).url(iconUrl).build();
        InsightProxy.getInstance().getImageLoader().load(imageConfig, new IImageCallBack() {
            public final WeakReference<DownloadAppActivity> activityRef =
                    new WeakReference<>(DownloadAppActivity.this);

            @Override
            public void onFailure(String errorMessage) {

                DownloadAppActivity activity = activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                appLogo.setImageBitmap(null);
            }

            @Override
            public void onSuccess(Bitmap bitmap) {
                DownloadAppActivity activity = activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                appLogo.setImageBitmap(bitmap);
                appLogo.setVisibility(View.VISIBLE);
            }
        });
    }

    public final void showDetailContent(int page) {
        String content = "";
        String title = "";

        if (page == 1) {
            content = appInfo.getAppIntroduction();
            title = "功能介绍";
        } else if (page == 2) {
            content = appInfo.getAppPermissionInfo();
            title = "权限列表";
        } else if (page == 3) {
            content = appInfo.getAppPrivacyUrl();
            title = "隐私声明";
        }

        // The text path hides the summary and the WebView and shows the text detail with the back
        // link.
        if ((page != 2 && page != 3) || content == null || !content.startsWith("http")) {
            ViewUtil.setVisible(true, textDetail, scrollContent, backLastStep);
            ViewUtil.setVisible(false, mainPanel);
            if (webView != null) {
                ViewUtil.setVisible(false, webView);
            }
            titleText.setText(title);

            if (content != null) {
                detailDesc.setText(content);
            }
            scrollContent.scrollTo(0, 0);
        } else {
            // The URL path shows the back link and the WebView and hides the scroll area; if the
            // WebView does not exist yet, createWebView renders this page again once it does.
            if (webView != null) {
                webView.clearView();
            }
            if (webView != null) {
                ViewUtil.setVisible(true, backLastStep, webView);
            }
            ViewUtil.setVisible(false, scrollContent);
            if (webView != null && !TextUtils.isEmpty(content)) {
                // A view can have only one parent, so the WebView is detached from any earlier
                // parent before it is added to contentPanel again.
                if (webView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                }

                contentPanel.addView(webView);
                webView.loadUrl(content);
            }
        }
    }

    /**
     * Builds up to three labelled lines (version, update time, developer), each added only when
     * its value is non-empty, joined by newlines and trimmed. For example, a version of "2.1" and
     * a developer "X" with no update time gives two lines. An empty result is not kept as a memo,
     * so it is rebuilt on each call.
     */
    public final String buildAppInfoText(AppInfo appInfo) {
        if (!TextUtils.isEmpty(cachedDescription)) {
            return cachedDescription;
        }

        if (appInfo == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        if (!TextUtils.isEmpty(appInfo.getAppVersion())) {
            builder.append("版本号：");
            builder.append(appInfo.getAppVersion());
            builder.append("\n");
        }

        if (!TextUtils.isEmpty(appInfo.getAppUpdateTime())) {
            builder.append("更新时间：");
            builder.append(appInfo.getAppUpdateTime());
            builder.append("\n");
        }

        if (!TextUtils.isEmpty(appInfo.getAppDeveloperName())) {
            builder.append("开发者：");
            builder.append(appInfo.getAppDeveloperName());
            builder.append("\n");
        }

        cachedDescription = builder.toString().trim();
        return cachedDescription;
    }

    /**
     * Hides the entry rows for the introduction, permission and privacy pages whose content is
     * empty. The introduction and privacy rows also hide their separators, and the permission row
     * has none to hide.
     */
    public final void hideEmptySections() {
        if (TextUtils.isEmpty(appInfo.getAppIntroduction())) {
            findViewById(R.id.functionDetail_separator).setVisibility(View.GONE);
            functionDetail.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(appInfo.getAppPermissionInfo())) {
            permissionDetail.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(appInfo.getAppPrivacyUrl())) {
            findViewById(R.id.privacyDetail_separator).setVisibility(View.GONE);
            privacyDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Unregisters from the manager and cancels the pending WebView creation first. It then
     * detaches and destroys the WebView, cancels both animators and drops their listeners, clears
     * queued handler messages, and pauses a download that is still running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        AppDownloadManager.getInstance().removeListener(this);
        mainHandler.removeCallbacksAndMessages(null);

        contentPanel.removeView(webView);

        if (webView != null) {
            webView.evaluateJavascript("window.stop();", null);
            webView.stopLoading();
            webView.onPause();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        if (closeAnimator != null) {
            closeAnimator.cancel();
            closeAnimator.removeAllUpdateListeners();  // 移除所有监听器
            closeAnimator = null;
        }
        if (showAnimator != null) {
            showAnimator.cancel();
            showAnimator.removeAllUpdateListeners();  // 移除所有监听器
            showAnimator = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        // Closing the sheet pauses an active download rather than leaving it running.
        if (downloadTask != null && downloadTask.isDownloading()) {
            downloadTask.pause();
        }

        PlayerLog.d("LeakCanary", "DownloadAppActivity onDestroy");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reuses the same parsing as onCreate, including the finish-on-invalid-data
        // checks.
        handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back plays the close animation, and the activity finishes only when the panel height
        // drops below 10 px.
        startCloseAnimation();
    }

    public final void initViews() {
        rootPanel = findViewById(R.id.rootPanel);
        contentPanel = findViewById(R.id.contentPanel);
        titleText = findViewById(R.id.title);
        closeView = findViewById(R.id.fanti_ad_close_view);
        topSeparator = findViewById(R.id.topSeparator);
        scrollContent = findViewById(R.id.scrollContent);
        mainPanel = findViewById(R.id.mainPanel);
        appLogo = findViewById(R.id.appLogo);
        appName = findViewById(R.id.appName);
        appDesc = findViewById(R.id.appDesc);
        appDetail = findViewById(R.id.appDetail);
        functionDetail = findViewById(R.id.functionDetail);
        privacyDetail = findViewById(R.id.privacyDetail);
        permissionDetail = findViewById(R.id.permissionDetail);
        textDetail = findViewById(R.id.textDetail);
        detailDesc = findViewById(R.id.detailDesc);
        bottomSeparator = findViewById(R.id.bottomSeparator);
        bottomPanel = findViewById(R.id.bottomPanel);
        backLastStep = findViewById(R.id.backLastStep);
        normalAppDownload = findViewById(R.id.normalAppDownload);
        progressBar = findViewById(R.id.downloadProgressBar);
        progressText = findViewById(R.id.downloadProgressText);
        barrier = findViewById(R.id.barrier);


        // Routes clicks from these views, including the progress text used as a pause and resume
        // toggle, to onClick.
        ViewUtil.setOnClickListener(DownloadAppActivity.this, new View[]{rootPanel, functionDetail, permissionDetail, privacyDetail, normalAppDownload, backLastStep, closeView, contentPanel, progressText});

       // The WebView is created 300 ms later on the main handler rather than during onCreate.
       mainHandler.postDelayed(() -> createWebView(), 300);

        // 移除根布局的点击监听
        rootPanel.setOnClickListener(null);
    }

    /**
     * The close view plays the close animation and records an event. The detail rows switch pages,
     * and the back link returns to the summary. The progress text pauses a running download or
     * starts it again, ignoring rapid repeat taps.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.rootPanel || id == R.id.fanti_ad_close_view) {
            startCloseAnimation();
            trackEvent("clickCloseDialog", downloadData, null);
        } else if (id == R.id.functionDetail) {
            showPage(1);
        } else if (id == R.id.permissionDetail) {
            showPage(2);
        } else if (id == R.id.privacyDetail) {
            showPage(3);
        } else if (id == R.id.normalAppDownload) {
            onPrimaryButtonClick();
        } else if (id == R.id.backLastStep) {
            showPage(0);
        } else if (id == R.id.downloadProgressText) {
            if (downloadTask != null && !ClickUtil.isFastClick()) {
                if (downloadTask.isDownloading()) {
                    PlayerLog.d("DownloadAppActivity", "downloadTask.stop");
                    downloadTask.pause();
                    trackEvent("clickPauseDownload", downloadData, null);
                } else {
                    PlayerLog.d("DownloadAppActivity", "downloadTask.resume");
                    downloadTask.start();
                    trackEvent("clickResumeDownload", downloadData, null);
                }
            }
        }

    }

    /**
     * Checked in order: a downloaded task is installed; an installed app is launched by package
     * name, or a toast is shown if the name is empty; with no network, a toast is shown. On a
     * mobile network, with dataConfirmed false and the task not paused, the download starts
     * without an event. Otherwise a resume or start event is recorded and the task starts.
     */
    public final void onPrimaryButtonClick() {
        if (downloadTask == null) {
            return;
        }

        if (downloadTask.isDownloaded()) {
            downloadTask.install();
            trackEvent("clickInstall", downloadData, null);
        } else if (downloadTask.isInstalled()) {

            String packageName = null;
            if (downloadData != null && downloadData.getAppInfo() != null) {
                packageName = downloadData.getAppInfo().getPackageName();
            }

            if (!TextUtils.isEmpty(packageName)) {
                AppUtil.launchApp(appContext, packageName);
            } else {
                new Toast(appContext);
                Toast.makeText(InsightProxy.getApplication(), "已安装该应用", Toast.LENGTH_SHORT).show();
            }
            trackEvent("clickInstalled", downloadData, null);
        } else if (!NetworkUtil.isNetworkAvailable()) {
            new Toast(appContext);
            Toast.makeText(InsightProxy.getApplication(), "当前无网络，请稍后重试", Toast.LENGTH_SHORT).show();
        } else if (NetworkUtil.isMobileNetwork() && !dataConfirmed && !downloadTask.isPaused()) {
            downloadTask.start();
        } else {
            if (downloadTask.isPaused()) {
                trackEvent("clickResumeDownload", downloadData, null);
            } else {
                trackEvent("clickStartDownload", downloadData, null);
            }
            downloadTask.start();
        }
    }

    /**
     * Each setting is tried in one block, so the first one that throws skips the rest but not the
     * user agent and client setup after it. A non-empty proxy user agent replaces the default.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {
        WebSettings settings = webView.getSettings();
        try {
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDomStorageEnabled(true);
            settings.setDatabaseEnabled(false);
            settings.setNeedInitialFocus(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } catch (Exception ignored) {
        }

        String ua = InsightProxy.getUserAgent();

        if (!TextUtils.isEmpty(ua)) {
            settings.setUserAgentString(ua);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means taps on links inside a loaded page do not
                // navigate anywhere.
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
        webView.setBackgroundResource(R.color.fanti_ykn_elevated_primary_background);
        // Starts from a blank page, so the WebView has content before a detail URL is loaded.
        webView.loadUrl("about:blank");
    }

    /**
     * Builds the WebView hidden and sized between the top and bottom separators. In a
     * RelativeLayout, these two anchors set the height, so the 0 given here is not the final
     * height. If a detail page was opened before the WebView existed, that page is rendered again
     * so its URL loads.
     */
    public final void createWebView(){
        activityRef = new WeakReference<>(this);
        webView = new WebView(activityRef.get());
        // 创建布局参数
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                0
        );
        layoutParams.addRule(RelativeLayout.BELOW,R.id.topSeparator);
        layoutParams.addRule(RelativeLayout.ABOVE,R.id.bottomSeparator);
        webView.setVisibility(View.GONE);
        webView.setLayoutParams(layoutParams);
        setupWebView();
        if (currentPage > 0) {
            showDetailContent(currentPage);
        }
    }

    /**
     * On API 28 and above, lets the window extend into a display cutout along the short edges,
     * then applies the orientation-dependent system UI flags.
     */
    public final void setupWindow() {
        Window window = getWindow();
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        applySystemUiVisibility();
    }

    /**
     * Measures with isInit true, so only the width is applied. The height then grows from 0 to
     * panelHeight over 300 ms, and the listener is created once and reused.
     */
    public final void startShowAnimation() {
        updateContentSize(true);
        showAnimator = ValueAnimator.ofInt(0, panelHeight);
        showAnimator.setDuration(300);
        if (showListener == null) {
            showListener = new AnimationUpdateListener(this, "show");
        }
        showAnimator.addUpdateListener(showListener);
        showAnimator.start();
    }

    public final void startCloseAnimation() {
        // Shrinks from the current target height to 0 over 300 ms; the "close" listener finishes
        // the activity near the end.
        closeAnimator = ValueAnimator.ofInt(panelHeight, 0);
        closeAnimator.setDuration(300);
        if (closeListener == null) {
            closeListener = new AnimationUpdateListener(this, "close");
        }
        closeAnimator.addUpdateListener(closeListener);
        closeAnimator.start();
    }

    /**
     * Reapplies the system UI flags, then returns early when the screen size is unchanged. A
     * tablet, or a phone in landscape, gets width min(screen, 375 dp) and height min(80 % of
     * screen, 500 dp); the barrier is shown on tablets and hidden on landscape phones. A portrait
     * phone uses full width and 55 % of the height. Example: a 1080×2340 portrait phone gives
     * 1080×1287; at density 3, a 2340×1080 landscape phone gives min(2340, 1125)=1125 and min(864,
     * 1500)=864.
     */
    private void updateContentSize(boolean isInit) {
        applySystemUiVisibility();

        int newWidth = ScreenUtil.getScreenWidth(appContext);
        int newHeight = ScreenUtil.getScreenHeight(appContext);

        PlayerLog.d("DownloadAppActivity", "updateContentSize: width = " + newWidth + ", height = " + newHeight);

        if (newWidth == screenWidth && newHeight == screenHeight) {
            return;
        }
        screenWidth = newWidth;
        screenHeight = newHeight;

        panelHeight = (int) (screenHeight * 0.7f);

        if (InsightProxy.isPad()) {
            panelWidth = Math.min(screenWidth, DimenUtil.dp2px(appContext, 375));
            panelHeight = Math.min((int) (screenHeight * 0.8f), DimenUtil.dp2px(appContext, 500));
            ViewUtil.setVisible(true, barrier);
        } else if (screenWidth > screenHeight) {
            panelWidth = Math.min(screenWidth, DimenUtil.dp2px(appContext, 375));
            panelHeight = Math.min((int) (screenHeight * 0.8f), DimenUtil.dp2px(appContext, 500));
            ViewUtil.setVisible(false, barrier);
        } else {
            panelWidth = screenWidth;
            panelHeight = (int) (screenHeight * 0.55f);
            ViewUtil.setVisible(true, barrier);
        }

        ViewGroup.LayoutParams params = contentPanel.getLayoutParams();
        params.width = panelWidth;
        // On the first measurement, the height is left to the show animation, which starts from 0.
        if (!isInit) {
            params.height = panelHeight;
        }
        contentPanel.setLayoutParams(params);
    }

    /**
     * Checked in order: installed, downloaded, downloading, paused, and otherwise not started.
     * Each state except downloading shows the button with its label; downloading switches to the
     * progress views through updateProgress, and the label is set on the now-hidden button.
     */
    public final void refreshDownloadButton() {
        if (downloadTask == null) {
            return;
        }

        String buttonText;
        if (downloadTask.isInstalled()) {
            ViewUtil.setVisible(true, normalAppDownload);
            ViewUtil.setVisible(false, progressBar, progressText);
            buttonText = "已安装";
        } else if (downloadTask.isDownloaded()) {
            ViewUtil.setVisible(true, normalAppDownload);
            ViewUtil.setVisible(false, progressBar, progressText);
            buttonText = "立即安装";
        } else if (downloadTask.isDownloading()) {
            updateProgress();
            buttonText = "立即下载";
        } else if (downloadTask.isPaused()) {
            ViewUtil.setVisible(true, normalAppDownload);
            ViewUtil.setVisible(false, progressBar, progressText);
            buttonText = "继续下载";
        } else {
            ViewUtil.setVisible(true, normalAppDownload);
            ViewUtil.setVisible(false, progressBar, progressText);
            buttonText = "立即下载";
        }

        normalAppDownload.setText(buttonText);
    }


    /**
     * Returns without changes if there is no task or no progress info. Otherwise it shows the
     * task's progress as a whole percentage on both the bar and the text, with any fractional part
     * dropped by the int cast, and swaps the button for the progress views.
     */
    @SuppressLint("SetTextI18n")
    public final void updateProgress() {
        if (downloadTask == null || downloadTask.getProgressInfo() == null) {
            return;
        }

        int progress = (int) downloadTask.getProgressInfo().getProgress();
        progressBar.setProgress(progress);
        progressText.setText("正在下载中" + progress + "%");

        ViewUtil.setVisible(false, normalAppDownload);

        ViewUtil.setVisible(true, progressBar, progressText);
    }

    /**
     * 埋点
     */
    public final void trackEvent(String eventType, DownloadData data, HashMap<String, String> extra) {
    }
}
