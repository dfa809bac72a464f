/*
 * Puts one ad SDK behind ADManagerImpl for three kinds of ad: a full-screen video "create" ad that
 * is loaded ahead and shown later, a splash ad drawn into a container, and an express banner "VIP"
 * ad rendered into a FrameLayout. Public calls hand work to the shared thread pool, which then
 * posts back to the main looper through runWhenSdkReady, so every SDK load starts on the main
 * thread once initSdk's start callback has set sdkReady. A request made before that point waits in
 * the single pendingInitCallback slot. preload, onPause and release set createAdDisabled,
 * vipAdDisabled and splashCancelled, which make later SDK callbacks return without effect. The
 * create-ad load races a main-thread timeout task, and whichever side finishes first cancels or
 * disables the other.
 */
package tv.solrozo.components.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import java.lang.ref.WeakReference
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.libraries.ui.DisplayUtils

/**
 * 穿山甲广告实现
 */
object TTADManager : ADManagerImpl {
    override fun getName() = "tt"
    /**
     * These two are indexed by the application in initSdk, while the three code holders below are
     * read through get() at each slot build and each tracked event rather than being cached here.
     */
    private val appIds = IDData.projectIds
    private val appNames = IDData.packageNames
    private val splashCodes = IDData.serviceIds
    private val createCodes = IDData.pushKeys
    private val vipCodes = IDData.pushSecrets
    /**
     * The timeout task, the SDK-ready callbacks and cancelTimeout's removal all run through this
     * main-looper handler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending timeout of the latest loadAd call, or null once it is cancelled or none
     * was started.
     */
    private var timeoutTask: Runnable? = null
    /**
     * showBannerAd clears this flag and release sets it. Every splash callback checks it, so a
     * cancelled splash neither shows a view nor calls its listener.
     */
    private var splashCancelled = false
    /**
     * Has three states: null until the start callback arrives, then true or false. It is written
     * only inside main-looper posts.
     */
    private var sdkReady: Boolean? = null
    /**
     * This is a single slot. A second request made before start finishes overwrites the first, so
     * only the latest waiter is invoked with the result.
     */
    private var pendingInitCallback: ((success: Boolean) -> Unit)? = null

    /**
     * Removes the pending timeout runnable if there is one, then forgets it. When nothing is
     * pending, the call does nothing.
     */
    private fun cancelTimeout() {
        timeoutTask?.let { mainHandler.removeCallbacks(it) }
        timeoutTask = null
    }

    /**
     * Runs on the main looper after timeoutMs. preload runs first, so createAdDisabled is already
     * true when the listener hears of the failure. A later onError or onFullScreenVideoCached then
     * returns without calling the listener a second time.
     */
    private fun notifyLoadTimeout(activity: Activity, listener: LoadADListener) {
        preload(activity)
        listener.onAdFailed(this@TTADManager)
    }

    /**
     * Created on the main thread after a successful start. Each loader falls back to creating a
     * new one from its activity when this is still null.
     */
    private var adNative: TTAdNative? = null

    /**
     * Disables the create ad and drops any cached one, so a following showAd reports onFailed. The
     * timeout removal is posted rather than called directly, so it happens on the main looper
     * where the task was scheduled.
     */
    override fun preload(activity: Activity) {
        createAdDisabled = true
        createAd = null
        mainHandler.post { cancelTimeout() }
    }

    /**
     * 初始化SDK
     */
    override fun initSdk(application: BaseApplication) {
        // Debug output is enabled only when isMainProcess is true, direct downloads are limited to
        // Wi-Fi, and multi-process support is turned off.
        TTAdSdk.init(
            application,
            TTAdConfig.Builder()
                .appId(appIds[application])
                .appName(appNames[application])
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true)
                .debug(application.isMainProcess)
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI)
                .supportMultiProcess(false)
                .build()
        )
        // Both branches post to the main looper, so adNative, sdkReady and the parked callback are
        // only written and invoked there, in the same order as runWhenSdkReady's posts.
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                mainHandler.post {
                    adNative = TTAdSdk.getAdManager().createAdNative(application)
                    sdkReady = true
                    pendingInitCallback?.invoke(true)
                }
            }

            // Once sdkReady is false, every later request gets ready = false at once, because this
            // code never calls start again.
            override fun fail(code: Int, msg: String?) {
                mainHandler.post {
                    sdkReady = false
                    pendingInitCallback?.invoke(false)
                }
            }
        })
    }

    /**
     * 预加载广告
     */
    override fun loadAd(
        activity: Activity,
        timeoutMs: Long,
        listener: LoadADListener
    ) {
        // Re-enables the create ad in case an earlier preload or timeout disabled it.
        createAdDisabled = false
        // Only one timeout stays pending. The task of an earlier loadAd call is removed without
        // notifying that earlier listener.
        timeoutTask?.let { mainHandler.removeCallbacks(it) }
        // If this fires before a result, preload() disables the create ad and the listener is
        // released through onAdFailed.
        val task = Runnable { notifyLoadTimeout(activity, listener) }
        // Example: with timeoutMs = 3000, if the video is cached after 1200 ms, cancelTimeout
        // removes this task and onAdLoaded fires. If nothing arrives within 3000 ms,
        // notifyLoadTimeout disables the ad, and a later cached callback is ignored.
        mainHandler.postDelayed(task, timeoutMs)
        timeoutTask = task

        // The pool thread only posts back to the main looper through runWhenSdkReady. The SDK call
        // itself is made on the main thread.
        BaseApplication.instance.threadPoolExecutor.execute {
            loadCreateAdAsync(activity, listener)
        }
    }

    /**
     * 显示创建广告
     */
    override fun showAd(activity: Activity, listener: ShowADListener) {
        // Each cached ad can be shown only once. createAd is cleared after showing, so a second
        // showAd fails until another loadAd succeeds.
        when {
            // Disabled: nothing is shown and the listener is told the show failed.
            createAdDisabled -> listener.onFailed()
            else -> {
                val ad = createAd
                when (ad) {
                    null -> listener.onFailed()
                    else -> {
                        showCreateAd(activity, ad, listener)
                        createAd = null
                    }
                }
            }
        }
    }

    /**
     * 显示开屏广告
     */
    override fun showBannerAd(
        activity: Activity,
        adFrameLayout: FrameLayout,
        timeoutMs: Long,
        listener: ShowADListener
    ) {
        // Clearing splashCancelled before the load starts means an earlier release does not block
        // this new request.
        StatUtils.trackEvent("show_splash_ad_called", mapOf("name" to name, "code" to splashCodes.get()))
        splashCancelled = false
        BaseApplication.instance.threadPoolExecutor.execute {
            showSplashAdAsync(
                listener,
                activity,
                timeoutMs,
                adFrameLayout
            )
        }
    }

    /**
     * 取消开屏广告
     */
    override fun release(activity: Activity) {
        // Clearing pendingInitCallback drops whatever request is waiting for the SDK to start,
        // whether splash, VIP or create, and that request's listener is never called. The flag
        // then silences any splash callbacks that are already in flight.
        StatUtils.trackEvent("cancel_splash_ad_called", mapOf("name" to name, "code" to splashCodes.get()))
        splashAd = null
        pendingInitCallback = null
        splashCancelled = true
    }

    /**
     * 销毁VIP卡片广告
     */
    override fun onPause(activity: Activity) {
        // The flag makes an in-flight onNativeExpressAdLoad discard its result, and the current
        // banner is destroyed right away.
        vipAdDisabled = true
        vipAd?.destroy()
        vipAd = null
    }

    /**
     * 显示VIP卡片广告
     */
    override fun showFeedAd(
        activity: Activity,
        adFrameLayout: FrameLayout,
        timeoutMs: Long,
        listener: ShowADListener
    ) {
        vipAdDisabled = false
        // Later callbacks reach the activity and the container only through these references and
        // check them for null before use.
        val safeActivity = WeakReference(activity)
        val safeFrameLayout = WeakReference(adFrameLayout)
        BaseApplication.instance.threadPoolExecutor.execute {
            showVipAdAsync(
                activity,
                safeFrameLayout,
                listener,
                safeActivity
            )
        }
    }

    /**
     * Set after showSplashView succeeds and cleared by release.
     */
    private var splashAd: CSJSplashAd? = null

    /**
     * 异步加载开屏广告
     */
    private fun showSplashAdAsync(
        listener: ShowADListener,
        activity: Activity,
        timeoutMs: Long,
        splashAdContainer: FrameLayout,
    ) {
        // Runs on the main looper. Clearing the slot marks this waiter as served.
        runWhenSdkReady { ready ->
            pendingInitCallback = null
            when {
                // The SDK failed to start: a failure event is logged and the listener is told
                // right away.
                !ready -> {
                StatUtils.trackEvent(
                    "show_splash_ad_failed",
                    mapOf("name" to name, "code" to splashCodes.get(), "reason" to "SDKNotReady", "pos" to "waitForStart")
                )
                    listener.onFailed()
                }

                else -> {
                    when {
                        // release came while waiting for the SDK. Only an event is logged, and the
                        // listener is not called.
                        splashCancelled -> {
                            StatUtils.trackEvent(
                                "show_splash_ad_failed",
                                mapOf("name" to name, "code" to splashCodes.get(), "reason" to "Cancelled", "pos" to "waitForStart")
                            )
                        }

                        else -> {
                            val nativeAd = adNative ?: TTAdSdk.getAdManager().createAdNative(activity)
                            // The image size is passed in pixels and the express size in dp, both
                            // for the full screen. PRELOAD load type is used.
                            val screenSize = DisplayUtils.getScreenSize(activity)
                            val screenSizeDp = DisplayUtils.getScreenSizeDp(activity)
                            // The timeout is passed as timeoutMs.toInt(), which keeps only the low
                            // 32 bits, so only values up to Int.MAX_VALUE pass through unchanged
                            // (for example, 5000L gives 5000).
                            nativeAd.loadSplashAd(
                                AdSlot.Builder()
                                    .setCodeId(splashCodes.get())
                                    .setImageAcceptedSize(screenSize.width, screenSize.height)
                                    .setExpressViewAcceptedSize(screenSizeDp.width.toFloat(), screenSizeDp.height.toFloat())
                                    .setAdLoadType(TTAdLoadType.PRELOAD)
                                    .build(),
                                object : TTAdNative.CSJSplashAdListener {
                                    // On success the ad is shown at once into the container. A
                                    // cancelled request logs the load and the cancellation but
                                    // shows nothing.
                                    override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                                        StatUtils.trackEvent("splash_ad_loaded", mapOf("name" to name, "code" to splashCodes.get()))
                                        when {
                                            splashCancelled -> {
                                                StatUtils.trackEvent(
                                                    "show_splash_ad_failed",
                                                    mapOf("name" to name, "code" to splashCodes.get(), "reason" to "Cancelled", "pos" to "LoadSuccess")
                                                )
                                            }
                                            ad == null -> {
                                                StatUtils.trackEvent(
                                                    "show_splash_ad_failed",
                                                    mapOf("name" to name, "code" to splashCodes.get(), "reason" to "csjSplashAdIsNull", "pos" to "LoadSuccess")
                                                )
                                                listener.onFailed()
                                            }
                                            else -> {
                                                ad.showSplashView(splashAdContainer)
                                                splashAd = ad
                                            }
                                        }
                                    }

                                    // A null error or null fields are logged as "NoCode" and
                                    // "NoMsg". The listener hears the failure only if the splash
                                    // was not cancelled.
                                    override fun onSplashLoadFail(error: CSJAdError?) {
                                        val code = error?.code?.toString() ?: "NoCode"
                                        val msg = error?.msg ?: "NoMsg"
                                        StatUtils.trackEvent(
                                            "splash_ad_load_failed",
                                            mapOf("name" to name, "code" to splashCodes.get(), "errorCode" to code, "errorMsg" to msg)
                                        )
                                        when {
                                            splashCancelled -> {
                                            }
                                            else -> {
                                                listener.onFailed()
                                            }
                                        }
                                    }
                                    // Click and close listeners are attached only in this
                                    // render-success path, so onClosed can only come from an ad
                                    // that rendered while not cancelled.
                                    override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                                        StatUtils.trackEvent("splash_ad_shown", mapOf("name" to name, "code" to splashCodes.get()))
                                        when {
                                            splashCancelled -> {
                                            }
                                            ad == null -> listener.onFailed()
                                            else -> {
                                                // Download events of this ad go to a fresh
                                                // TTADManagerAppDownloadListener.
                                                ad.setDownloadListener(TTADManagerAppDownloadListener())
                                                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                                                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                                                        StatUtils.trackEvent("splash_ad_clicked", mapOf("name" to name, "code" to splashCodes.get()))
                                                    }

                                                    override fun onSplashAdShow(ad: CSJSplashAd?) {}
                                                    // The close type is ignored: every kind of close
                                                    // reports onClosed unless release has run.
                                                    override fun onSplashAdClose(ad: CSJSplashAd?, type: Int) {
                                                        when {
                                                            splashCancelled -> {
                                                            }
                                                            else -> {
                                                                StatUtils.trackEvent(
                                                                    "splash_ad_closed",
                                                                    mapOf("name" to name, "code" to splashCodes.get())
                                                                )
                                                                listener.onClosed()
                                                            }
                                                        }
                                                    }
                                                })
                                            }
                                        }
                                    }

                                    // A render error is logged with placeholder values when fields
                                    // are null, and is reported to the listener unless the splash
                                    // was cancelled.
                                    override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                                        val code = error?.code?.toString() ?: "NoCode"
                                        val msg = error?.msg ?: "NoMsg"
                                        StatUtils.trackEvent(
                                            "splash_ad_show_error",
                                            mapOf("name" to name, "code" to splashCodes.get(), "errorCode" to code, "errorMsg" to msg)
                                        )
                                        when {
                                            splashCancelled -> {
                                            }
                                            else -> {
                                                listener.onFailed()
                                            }
                                        }
                                    }
                                },
                                timeoutMs.toInt()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * At most one banner is kept. Each new load result destroys the previous one before anything
     * else happens.
     */
    private var vipAd: TTNativeExpressAd? = null
    private var vipAdDisabled = false

    /**
     * 显示VIP卡片广告
     */
    private fun showVipAdAsync(
        activity: Activity,
        frameLayoutRef: WeakReference<FrameLayout>,
        listener: ShowADListener,
        activityRef: WeakReference<Activity>
    ) {
        // When the SDK is not ready, the banner is disabled, or the container is gone, the method
        // returns without calling the listener.
        runWhenSdkReady { ready ->
            when {
                !ready -> return@runWhenSdkReady
                vipAdDisabled -> return@runWhenSdkReady
                else -> {
                    val nativeAd = adNative ?: TTAdSdk.getAdManager().createAdNative(activity)
                    when {
                        frameLayoutRef.get() == null -> return@runWhenSdkReady
                        else -> {
                            frameLayoutRef.get()?.apply {
                                // Clears the container before the request, so the old banner view
                                // is gone even if this load fails.
                                removeAllViews()
                            }
                            // The height is the width times 250/300. For example, 360 dp wide
                            // gives 360 / 300 × 250 = 300 dp tall. Three ads are requested, but
                            // only the first is used.
                            val size = DisplayUtils.getScreenSizeDp(activity)
                            nativeAd.loadBannerExpressAd(
                                AdSlot.Builder()
                                    .setCodeId(vipCodes.get())
                                    .setAdCount(3)
                                    .setExpressViewAcceptedSize(
                                        size.width.toFloat(),
                                        size.width.toFloat() / 300f * 250f
                                    )
                                    .build(),
                                object : TTAdNative.NativeExpressAdListener {
                                    // The listener is called first, then the failure event is
                                    // logged.
                                    override fun onError(code: Int, msg: String?) {
                                        listener.onFailed()
                                        StatUtils.trackEvent(
                                            "vip_create_ad_load_failed",
                                            mapOf("name" to name, "code" to vipCodes.get())
                                        )
                                    }

                                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                                        // The previous banner is destroyed even when the flag
                                        // below discards this result, so after onPause vipAd stays
                                        // null.
                                        vipAd?.destroy()
                                        vipAd = null
                                        when {
                                            vipAdDisabled -> return
                                            // A null or empty list counts as a load failure.
                                            ads.isNullOrEmpty() -> {
                                                listener.onFailed()
                                                return
                                            }

                                            else -> {
                                                val ad = ads.first()
                                                vipAd = ad
                                                StatUtils.trackEvent(
                                                    "vip_create_ad_loaded",
                                                    mapOf("name" to name, "code" to vipCodes.get())
                                                )
                                                ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                                                    override fun onAdClicked(view: View?, type: Int) {
                                                        StatUtils.trackEvent(
                                                            "vip_create_ad_clicked",
                                                            mapOf("name" to name, "code" to vipCodes.get())
                                                        )
                                                    }

                                                    // Both this callback and onRenderSuccess log
                                                    // vip_create_ad_shown.
                                                    override fun onAdShow(view: View?, type: Int) {
                                                        StatUtils.trackEvent(
                                                            "vip_create_ad_shown",
                                                            mapOf("name" to name, "code" to vipCodes.get())
                                                        )
                                                    }

                                                    override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                                        listener.onFailed()
                                                    }

                                                    // Replaces whatever the container holds with the
                                                    // rendered view, if the container is still reachable
                                                    // through its weak reference.
                                                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                                                        when {
                                                            view == null -> {
                                                                listener.onFailed()
                                                                return
                                                            }

                                                            else -> {
                                                                val frameLayout = frameLayoutRef.get()
                                                                when {
                                                                    frameLayout == null -> {
                                                                        listener.onFailed()
                                                                    }

                                                                    else -> {
                                                                        frameLayout.removeAllViews()
                                                                        frameLayout.addView(view)
                                                                        StatUtils.trackEvent(
                                                                            "vip_create_ad_shown",
                                                                            mapOf("name" to name, "code" to vipCodes.get())
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                })
                                                // A download listener is attached only for ads whose
                                                // interaction type is download.
                                                if (ad.interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                                                    ad.setDownloadListener(TTADManagerAppDownloadListener())
                                                }
                                                // Rendering happens only when the activity is still
                                                // alive. Otherwise the ad stays in vipAd, is never
                                                // rendered, and the listener is not called.
                                                val activityRef = activityRef.get()
                                                when {
                                                    activityRef != null -> {
                                                        ad.setDislikeCallback(
                                                            activityRef,
                                                            object : TTAdDislike.DislikeInteractionCallback {
                                                                // Any dislike choice removes the banner view, but
                                                                // onClosed is reported only when enforce is true.
                                                                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                                                                    frameLayoutRef.get()?.removeAllViews()
                                                                    if (enforce) {
                                                                        listener.onClosed()
                                                                    }
                                                                }

                                                                override fun onShow() {}
                                                                override fun onCancel() {}
                                                            }
                                                        )
                                                        // Starts rendering, which ends in onRenderSuccess or
                                                        // onRenderFail above.
                                                        ad.render()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Posting means invokeWhenReady always reads sdkReady and writes pendingInitCallback on the
     * main looper. A waiter parked before start finishes is then invoked by the start callback's
     * post, and one that arrives later reads sdkReady directly.
     */
    private fun runWhenSdkReady(callback: (success: Boolean) -> Unit) {
        mainHandler.post {
            invokeWhenReady(callback)
        }
    }

    /**
     * While sdkReady is null the callback is parked and replaces any earlier one. Otherwise it
     * runs at once with the stored result.
     */
    private fun invokeWhenReady(callback: (success: Boolean) -> Unit) {
        val ready = sdkReady
        when {
            ready != null -> callback(ready)
            else -> pendingInitCallback = callback
        }
    }

    /**
     * Holds the one cached full-screen ad between a successful load and showAd.
     */
    private var createAd: TTFullScreenVideoAd? = null
    /**
     * Set by preload, which also covers a timeout, and cleared by loadAd. Every load callback
     * checks it.
     */
    private var createAdDisabled = false

    /**
     * 异步加载创建页面广告
     */
    private fun loadCreateAdAsync(
        activity: Activity,
        listener: LoadADListener,
    ) {
        // Returning here leaves the timeout from loadAd pending, so an SDK that is not ready or a
        // disabled load is reported through onAdFailed after timeoutMs.
        runWhenSdkReady { ready ->
            when {
                !ready -> return@runWhenSdkReady
                createAdDisabled -> return@runWhenSdkReady
                else -> {
                    val nativeAd = adNative ?: TTAdSdk.getAdManager().createAdNative(activity)
                    nativeAd.loadFullScreenVideoAd(
                        AdSlot.Builder()
                            .setCodeId(createCodes.get())
                            .setAdLoadType(TTAdLoadType.LOAD)
                            .build(),
                        object : TTAdNative.FullScreenVideoAdListener {
                            // When the ad is disabled, the timeout has already reported failure,
                            // so this error is dropped. Otherwise the timeout is cancelled before
                            // the listener is told.
                            override fun onError(code: Int, message: String?) {
                                when {
                                    createAdDisabled -> {
                                    }
                                    else -> {
                                        cancelTimeout()
                                        listener.onAdFailed(this@TTADManager)
                                        StatUtils.trackEvent("create_ad_load_failed", mapOf("name" to name, "code" to createCodes.get()))
                                    }
                                }
                            }

                            // The ad is taken only from the cached callback, so onAdLoaded fires
                            // only once the video is cached.
                            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {}

                            @Deprecated("Deprecated in Java")
                            override fun onFullScreenVideoCached() {}

                            // Caches the ad for showAd and cancels the timeout before reporting
                            // success. A result that arrives after preload or a timeout is
                            // discarded.
                            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                                when {
                                    createAdDisabled -> return
                                    else -> {
                                        cancelTimeout()
                                        createAd = ad
                                        listener.onAdLoaded(this@TTADManager)
                                        StatUtils.trackEvent("create_ad_loaded", mapOf("name" to name, "code" to createCodes.get()))
                                    }
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    private fun showCreateAd(
        activity: Activity,
        ad: TTFullScreenVideoAd,
        listener: ShowADListener
    ) {
        // Listeners are set before showFullScreenVideoAd, so the show, click and close events of
        // this display are caught.
        ad.setDownloadListener(TTADManagerAppDownloadListener())
        ad.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            // Closing is the only end signal passed to the listener. Completion and skipping below
            // are not reported.
            override fun onAdClose() {
                listener.onClosed()
                StatUtils.trackEvent("create_ad_closed", mapOf("name" to name, "code" to createCodes.get()))
            }

            override fun onAdShow() {
                StatUtils.trackEvent("create_ad_shown", mapOf("name" to name, "code" to createCodes.get()))
            }

            override fun onAdVideoBarClick() {
                StatUtils.trackEvent("create_ad_clicked", mapOf("name" to name, "code" to createCodes.get()))
            }

            override fun onVideoComplete() {}
            override fun onSkippedVideo() {}
        })
        // Shown under the custom scene with the scene tag "create".
        ad.showFullScreenVideoAd(
            activity,
            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
            "create"
        )
    }
}
