/*
 * Connects the app's ad interfaces to the ZJ ad SDK. initSdk starts the SDK asynchronously and
 * records the result in sdkStarted on the main thread. Splash requests from showBannerAd go to a
 * worker pool and then back to the main thread through runWhenStarted. That method either runs at
 * once with the recorded result or parks the request in pendingStartCallback until the start
 * listener fires. isCancelled, set by release, stops later loading and reporting for a splash
 * already in flight. Rewarded ads are preloaded per logged-in account and cached in rewardedAd,
 * while interstitial and feed calls fail immediately.
 */
package tv.solrozo.components.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import com.zj.zjsdk.ZJConfig
import com.zj.zjsdk.ZjSdk
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAd
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdInteractionListener
import com.zj.zjsdk.api.v2.rewarded.ZJRewardedAdLoadListener
import com.zj.zjsdk.api.v2.splash.ZJSplashAd
import com.zj.zjsdk.api.v2.splash.ZJSplashAdInteractionListener
import com.zj.zjsdk.api.v2.splash.ZJSplashAdLoadListener

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager

object ZJADManager : ADManagerImpl, RewardADManagerImpl {
    override fun getName(): String = "zjad"

    private val appIdMap: IDMap<String> = IDData.serialIds
    private val splashIdMap: IDMap<String> = IDData.orderIds
    private val rewardIdMap: IDMap<String> = IDData.orderIdsAlt

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reset to false by each showBannerAd and set to true by release. It is checked before
     * loading, after loading, and before close or error reach the listener, so a cancelled splash
     * stops reporting those.
     */
    private var isCancelled: Boolean = false

    // 记录 SDK Start 状态
    private var sdkStarted: Boolean? = null
    // 用于回调等待
    private var pendingStartCallback: ((Boolean) -> Unit)? = null


    override fun preload(activity: Activity) {
        // 不用实现预加载
    }

    override fun initSdk(application: BaseApplication) {
        // 1. Init
        val config = ZJConfig.Builder(appIdMap.get())
            .isDebug(false)
            .build()

        // Initialising and starting are separate steps, and the start result arrives later through
        // the listener below.
        ZjSdk.initWithoutStart(application, config)

        // 2. Start
        ZjSdk.start(object : ZjSdk.OnStartListener {
            override fun onStartFailed(code: Int, msg: String?) {
                // Posting to the main handler keeps this write and the pending invoke on the same
                // thread as the check in runWhenStarted. That way a request cannot read null and
                // park itself after the callback has already run.
                mainHandler.post {
                    sdkStarted = false
                    // 通知等待中的请求，让它走 Failed 逻辑
                    pendingStartCallback?.invoke(false)
                }
            }

            override fun onStartSuccess() {
                mainHandler.post {
                    sdkStarted = true
                    // 通知等待中的请求，开始加载广告
                    pendingStartCallback?.invoke(true)
                }
            }
        })
    }

    private var rewardedAd: ZJRewardedAd? = null

    override fun loadRewardAd() {
        val activity = PageNavigator.getRootActivity() ?: return
        // A missing account or id 0 is treated as not logged in. The id is passed to the loader as
        // a string.
        val id = AccountManager.account?.id ?: 0
        if (id == 0) {
            //没有登录，不加载广告
            return
        }
        //登录预加载广告，激励广告
        ZJRewardedAd.loadAd(activity, rewardIdMap.get(), id.toString(), object : ZJRewardedAdLoadListener {
            override fun onAdLoaded(rewardedAd: ZJRewardedAd) {
                // Each successful load replaces the cache, and onError leaves any earlier cached
                // ad in place.
                ZJADManager.rewardedAd = rewardedAd
            }

            override fun onError(code: Int, msg: String) {

            }

        })

    }


    override fun loadAd(activity: Activity, timeout: Long, listener: LoadADListener) {
        // Reports success at once without loading anything; showAd below then always fails.
        listener.onAdLoaded(this)
    }

    override fun showAd(activity: Activity, listener: ShowADListener) {
        listener.onFailed()
    }

    override fun showFeedAd(activity: Activity, adFrameLayout: FrameLayout, timeout: Long, listener: ShowADListener) {
        listener.onFailed()
    }

    override fun showBannerAd(activity: Activity, adFrameLayout: FrameLayout, timeout: Long, listener: ShowADListener) {

        StatUtils.trackEvent("show_splash_ad_called", mapOf("name" to name, "code" to splashIdMap.get()))

        // Cleared before queuing so an earlier release does not block this new request.
        isCancelled = false

        BaseApplication.instance.threadPoolExecutor.execute {
            // 【动态排队】
            // 只有当 SDK Start 成功后，才去加载广告。
            // 如果 SDK 此时还没 Start 完，这里会自动等待。
            // 如果等待过程中失败了，这里直接 Failed。
            showSplashAfterStart(listener, activity, adFrameLayout)
        }
    }

    override fun release(activity: Activity) {
        StatUtils.trackEvent("cancel_splash_ad_called", mapOf("name" to name, "code" to splashIdMap.get()))

        // If release comes before the SDK start answers, dropping the parked request means it
        // never runs.
        pendingStartCallback = null // 清理回调
        isCancelled = true
    }

    override fun onPause(activity: Activity) {
        // 不用实现
    }

    override fun showRewardAd(listener: RewardADListener) {
        // A new MainScope is launched on each call. Exceptions are printed, not passed to the
        // listener.
        MainScope().launch {
            try {
                // Without a valid cached ad, the user gets a toast, a reload is started and the
                // listener fails at once, so the caller has to retry later.
                if (rewardedAd != null && rewardedAd?.isValid() == true) {
                    //展示广告
                    val activity = PageNavigator.getRootActivity() ?: return@launch
                    showRewardAd(activity, rewardedAd!!, listener)
                } else {
                    ToastUtils.showToast(BaseApplication.instance, "请稍等2秒，广告正在拉取中")
                    //加载广告
                    loadRewardAd()
                    listener.onFailed()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    // -------------------------------------------------------------------------
    // 核心逻辑
    // -------------------------------------------------------------------------

    private fun showSplashAfterStart(listener: ShowADListener, activity: Activity, adFrameLayout: FrameLayout) {

        runWhenStarted { isSuccess ->
            // 这段代码会在 Start 回调（成功或失败）之后执行
            loadAndShowSplash(listener, activity, adFrameLayout, isSuccess)
        }
    }

    private fun runWhenStarted(function: (Boolean) -> Unit) {
        // Every check and park happens on the main thread. Example: if start has not answered, the
        // request is parked; onStartSuccess later invokes it with true.
        mainHandler.post {
            // 1. 这里的判断必须发生在主线程
            if (sdkStarted != null) {
                // 情况 A: SDK 已经 Start 好了 (成功或失败都有结果)，直接执行
                function.invoke(sdkStarted!!)
            } else {
                // 情况 B: SDK 还没回来，记下来，等它回来
                pendingStartCallback = function
            }
        }
    }

    private fun loadAndShowSplash(listener: ShowADListener, activity: Activity, adFrameLayout: FrameLayout, isSuccess: Boolean) {
        // Cleared once consumed so the finished request is not kept or run again.
        pendingStartCallback = null // 用完即毁

        // A. 【核心判断】如果 SDK 启动失败，直接通知主代码 Failed！
        if (!isSuccess) {
            // Start failure is reported even when the request was cancelled, unlike the cases
            // further down.
            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIdMap.get(), "reason" to "SDKNotReady", "pos" to "waitForStart"))
            listener.onFailed()
            return
        }

        // B. 已取消则不再加载
        if (isCancelled) {
            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIdMap.get(), "reason" to "Cancelled", "pos" to "waitForStart"))
            return
        }

        // C. SDK 正常，开始加载广告
        ZJSplashAd.loadAd(activity, splashIdMap.get(), adFrameLayout.width, adFrameLayout.height, object : ZJSplashAdLoadListener {

            override fun onAdLoaded(zjSplashAd: ZJSplashAd) {
                StatUtils.trackEvent("splash_ad_loaded", mapOf("name" to name, "code" to splashIdMap.get()))
                // A cancel that arrives while the ad is loading drops the loaded ad without
                // showing it.
                if (isCancelled) {
                    StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIdMap.get(), "reason" to "Cancelled", "pos" to "LoadSuccess"))
                    return
                }
                zjSplashAd.setAdInteractionListener(object : ZJSplashAdInteractionListener {
                    override fun onSplashAdClick() {
                        StatUtils.trackEvent("splash_ad_clicked", mapOf("name" to name, "code" to splashIdMap.get()))
                    }

                    override fun onSplashAdClose() {
                        StatUtils.trackEvent("splash_ad_closed", mapOf("name" to name, "code" to splashIdMap.get()))
                        // Close is forwarded only while the request is still active; the stat
                        // event is recorded either way.
                        if (!isCancelled) {
                            listener.onClosed()
                        }

                    }

                    override fun onSplashAdShow() {
                        StatUtils.trackEvent("splash_ad_shown", mapOf("name" to name, "code" to splashIdMap.get()))
                    }

                    override fun onSplashAdShowError(code: Int, msg: String) {
                        StatUtils.trackEvent("splash_ad_load_failed", mapOf("name" to name, "code" to splashIdMap.get(), "errorCode" to code.toString()))
                        if (!isCancelled) {
                            listener.onFailed()
                        }

                    }

                })
                zjSplashAd.show(adFrameLayout)
            }

            override fun onError(code: Int, msg: String) {
                StatUtils.trackEvent("splash_ad_load_failed", mapOf("name" to name, "code" to splashIdMap.get(), "errorCode" to code.toString()))
                if (!isCancelled) {
                    listener.onFailed()
                }

            }
        })
    }

    private fun showRewardAd(activity: Activity, rewardedAd: ZJRewardedAd, listener: RewardADListener) {
        rewardedAd.setAdInteractionListener(object : ZJRewardedAdInteractionListener {
            override fun onRewardedAdClick() {

            }

            override fun onRewardedAdClose() {
                listener.onClose()
                // Clearing and reloading after close means the next showRewardAd finds a fresh ad
                // if the reload succeeds in time.
                ZJADManager.rewardedAd = null
                loadRewardAd()
            }

            override fun onRewardedAdShow() {

            }

            override fun onRewardedAdShowError(code: Int, msg: String) {
                listener.onFailed()
            }

            // The reward comes through this verify callback, separate from close, so onReward and
            // onClose are separate calls to the listener.
            override fun onRewardVerify(verifyId: String) {
                listener.onReward()
            }

        })

        rewardedAd.show(activity)
    }

}
