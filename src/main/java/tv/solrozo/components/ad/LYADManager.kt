/*
 * Wires one ad SDK into the app's splash, banner and reward ad interfaces. A banner request goes
 * through a worker thread to the main thread. There it runs at once against the stored SDK init
 * result, or waits as the single pending callback until initSdk posts that result. The shared
 * cancelled flag is reset by showBannerAd and set by release. It is checked before loading, after
 * loading and on close or error, so a released slot never reaches the caller's listener. Reward
 * ads use the SDK's singleton video object: loadRewardAd fetches, and showRewardAd shows a ready
 * ad or reports failure so the caller can try another channel.
 */
package tv.solrozo.components.ad

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

import cj.mobile.CJMobileAd
import cj.mobile.CJRewardVideo
import cj.mobile.CJSplash
import cj.mobile.listener.CJInitListener
import cj.mobile.listener.CJSplashListener

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager

object LYADManager : ADManagerImpl, RewardADManagerImpl {

    override fun preload(activity: Activity) {
    }

    override fun loadAd(activity: Activity, timeout: Long, listener: LoadADListener) {
        listener.onAdLoaded(this@LYADManager)
    }

    override fun showAd(activity: Activity, listener: ShowADListener) {
        listener.onFailed()
    }

    override fun showBannerAd(
        activity: Activity,
        adFrameLayout: FrameLayout,
        adSpaceId: Long,
        listener: ShowADListener
    ) {
        // Each event in this object carries the same name and code pair, where the code is
        // whatever splashIds.current() returns at that moment.
        StatUtils.trackEvent(
            "show_splash_ad_called",
            mapOf("name" to getName(), "code" to splashIds.current()),
        )

        // Clears a cancellation left by an earlier release; a release that comes after this point
        // stops the attempt at the next cancelled check.
        cancelled = false

        // The worker thread only leads back to the main handler in runAfterInit, so the SDK load
        // itself still runs on the main thread.
        BaseApplication.instance.threadPoolExecutor.execute {
            showSplashWhenReady(listener, activity, adFrameLayout)
        }
    }

    private fun showSplashWhenReady(listener: ShowADListener, activity: Activity, adFrameLayout: FrameLayout) {
        runAfterInit { ok -> doShowSplash(listener, activity, adFrameLayout, ok) }
    }

    private fun runAfterInit(block: (Boolean) -> Unit) {
        // Posting to the main looper puts the read of initResult and the store of initCallback on
        // the same thread as the writes in initSdk's callbacks, so a result cannot land between
        // the check and the store.
        mainHandler.post {
            invokeOrStore(block)
        }
    }

    // Runs the block right away if the SDK init has finished, otherwise keeps it until init reports back
    private fun invokeOrStore(block: (Boolean) -> Unit) {
        val cached = initResult
        // Only one waiting block is kept: a second call before init reports back replaces the
        // first, and the first never runs.
        if (cached != null) block(cached) else initCallback = block
    }

    private fun doShowSplash(
        listener: ShowADListener,
        activity: Activity,
        adFrameLayout: FrameLayout,
        success: Boolean,
    ) {
        // Empties the pending slot whichever way this ran, so the stored block cannot be invoked a
        // second time.
        initCallback = null
        if (!success) {
            StatUtils.trackEvent(
                "show_splash_ad_failed",
                mapOf("name" to getName(), "code" to splashIds.current(), "reason" to "SDKNotReady", "pos" to "waitForStart"),
            )
            listener.onFailed()
            return
        }
        // A release between showBannerAd and this point ends the attempt silently: only the event
        // is recorded and the listener gets no callback.
        if (cancelled) {
            StatUtils.trackEvent(
                "show_splash_ad_failed",
                mapOf("name" to getName(), "code" to splashIds.current(), "reason" to "Cancelled", "pos" to "waitForStart"),
            )
            return
        }

        // Kept in splashAd so release can destroy it while the load is still in flight.
        val mCJSplash = CJSplash()
        splashAd = mCJSplash

        // load splash ad
        mCJSplash.loadAd(
            activity, splashIds.current(), adFrameLayout.width, adFrameLayout.height,
            object : CJSplashListener {
                override fun onLoad() {
                    StatUtils.trackEvent(
                        "splash_ad_loaded",
                        mapOf("name" to getName(), "code" to splashIds.current()),
                    )

                    // An ad that finishes loading after release is not shown. The show call uses
                    // the field, which release has already set to null.
                    if (cancelled) {
                        StatUtils.trackEvent(
                            "show_splash_ad_failed",
                            mapOf("name" to getName(), "code" to splashIds.current(), "reason" to "Cancelled", "pos" to "LoadSuccess"),
                        )
                        return
                    }
                    splashAd?.showAd(activity, adFrameLayout)
                }

                override fun onShow() {
                    StatUtils.trackEvent(
                        "splash_ad_shown",
                        mapOf("name" to getName(), "code" to splashIds.current()),
                    )
                }

                override fun onClose() {
                    StatUtils.trackEvent(
                        "splash_ad_closed",
                        mapOf("name" to getName(), "code" to splashIds.current()),
                    )

                    // The ad is destroyed and the field cleared before the cancel check, so
                    // cleanup happens even for a released slot, while only a live slot gets
                    // onClosed.
                    splashAd?.destroy()
                    splashAd = null
                    if (cancelled) return

                    listener.onClosed()
                }

                override fun onError(p0: String?, p1: String?) {
                    // p0 is logged as the error code, with null becoming an empty string; p1 is
                    // not used.
                    StatUtils.trackEvent(
                        "splash_ad_load_failed",
                        mapOf("name" to getName(), "code" to splashIds.current(), "errorCode" to (p0.orEmpty())),
                    )

                    // After release, a load error is recorded but not reported to the caller.
                    if (cancelled) return

                    listener.onFailed()
                }

                override fun onClick() {
                    StatUtils.trackEvent(
                        "splash_ad_clicked",
                        mapOf("name" to getName(), "code" to splashIds.current()),
                    )
                }
            })
    }

    private val appIds: IDMap<String> = IDData.analyticsKeys
    private val splashIds: IDMap<String> = IDData.sdkKeys
    private val rewardIds: IDMap<String> = IDData.shareKeys

    override fun getName() = "lingye"

    /**
     * Set in doShowSplash and cleared on close or release, so only one splash attempt is tracked
     * at a time.
     */
    @SuppressLint("StaticFieldLeak")
    private var splashAd: CJSplash? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var cancelled: Boolean = false    // 标记广告位是否已关闭

    private var initResult: Boolean? = null  // null=未完成, true=成功, false=失败
    /**
     * Holds at most one block waiting for init; invokeOrStore fills it, and doShowSplash or
     * release clears it.
     */
    private var initCallback: ((Boolean) -> Unit)? = null

    override fun initSdk(application: BaseApplication) {
        CJMobileAd.privacyCompliance(application, true)
        CJMobileAd.isCanUseAppList(false)
        CJMobileAd.init(application, appIds.forApp(application), object : CJInitListener {
            override fun initSuccess() {
                // The result is stored as well as delivered, so blocks that arrive later run at
                // once through invokeOrStore.
                mainHandler.post {
                    initResult = true
                    initCallback?.invoke(true)
                }
            }

            override fun initFailed(error: String?) {
                mainHandler.post {
                    initResult = false
                    initCallback?.invoke(false)
                }
            }
        })
    }

    override fun onPause(activity: Activity) {
    }

    /**
     * Destroying the splash and setting cancelled makes every pending callback in doShowSplash
     * return early, and the waiting init block is dropped too.
     */
    override fun release(activity: Activity) {
        StatUtils.trackEvent(
            "cancel_splash_ad_called",
            mapOf("name" to getName(), "code" to splashIds.current()),
        )

        splashAd?.destroy()
        splashAd = null

        initCallback = null  // init 回调不再需要
        cancelled = true
    }

    override fun loadRewardAd() {
        // With no root activity nothing is requested and no callback follows; otherwise a plain
        // adapter replaces any listener left by a previous show.
        val activity = PageNavigator.getRootActivity()
        if (activity != null) {
            CJRewardVideo.getInstance().setListener(CJRewardListenerAdapter())
            CJRewardVideo.getInstance().setMainActivity(activity)
                .loadAd(rewardIds.current())
        }
    }

    override fun showRewardAd(listener: RewardADListener) {
        // Runs on the main thread; any exception is printed and swallowed, and the listener then
        // gets no callback.
        MainScope().launch {
            try {
                // If an ad is ready it is shown. While one is loading, a toast appears and
                // onFailed lets the caller move on. Otherwise a load starts and onFailed lets the caller
                // move on.
                if (CJRewardVideo.getInstance().isValid) {
                    // 广告是否加载成功
                    CJRewardVideo.getInstance()
                        .setUserId((AccountManager.getAccount()?.id ?: 0).toString())

                    CJRewardVideo.getInstance()
                        .setListener(object : CJRewardListenerAdapter() {
                            override fun onReward(p0: String?) {
                                super.onReward(p0)
                                listener.onReward()
                            }

                            override fun onClose() {
                                super.onClose()
                                listener.onClose()
                            }

                            override fun onError(p0: String?, p1: String?) {
                                super.onError(p0, p1)
                                listener.onFailed()
                            }
                        })
                    val activity = PageNavigator.getRootActivity()
                    // With no root activity nothing is shown and the listener hears nothing.
                    if (activity != null) {
                        CJRewardVideo.getInstance().showAd(activity)
                    }
                } else if (CJRewardVideo.getInstance().isLoading) {
                    ToastUtils.showToast(BaseApplication.instance, "请稍等2秒，广告正在拉取中")
                    listener.onFailed()
                } else {
                    loadRewardAd()
                    ToastUtils.showToast(BaseApplication.instance, "开始拉取广告，请3秒后点击试试")
                    listener.onFailed()
                }
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        }
    }

    override fun showFeedAd(
            activity: Activity,
            adFrameLayout: FrameLayout,
            adSpaceId: Long,
            listener: ShowADListener
    ) {
        listener.onFailed()
    }

}
