/*
 * Connects the AdGain ad SDK to the app's splash and reward ad interfaces. Only the splash path
 * works; reward, feed and showAd report failure at once. initSdk registers an init callback that
 * records the outcome on the main thread. showBannerAd moves to the app's thread pool, and from
 * there waitForSdkInit posts back to the main thread. If init has already reported, the splash
 * request goes ahead at once; if not, it waits in pendingInitCallback. It then builds a SplashAd
 * sized to the frame, loads it and shows it once it is cached. release sets cancelled, and every
 * later SDK callback checks that flag before it reaches the caller's listener.
 */
package tv.solrozo.components.ad

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.adgain.sdk.AdGainSdk
import com.adgain.sdk.api.AdGainSdkConfig
import com.adgain.sdk.api.AdError
import com.adgain.sdk.api.AdRequest
import com.adgain.sdk.api.CustomController
import com.adgain.sdk.api.InitCallback
import com.adgain.sdk.api.SplashAd
import com.adgain.sdk.api.SplashAdListener
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.utils.Device

object GainADManager :
    ADManagerImpl,
    RewardADManagerImpl {

    private val appIds: IDMap<String> = IDData.adGainAppIds
    private val splashCodes: IDMap<String> = IDData.adGainSplashIds
    private val rewardCodes: IDMap<String> = IDData.adGainRewardIds

    /**
     * null until the SDK reports; then true or false. It is only written inside mainHandler posts.
     */
    private var sdkInitResult: Boolean? = null
    /**
     * Holds one waiting request at most. A second showBannerAd before init reports replaces the
     * first, and the first listener then hears nothing.
     */
    private var pendingInitCallback: ((Boolean) -> Unit)? = null
    /**
     * showBannerAd resets it and release sets it. Each SDK callback checks it so that a released
     * splash does not reach its listener.
     */
    private var cancelled = false
    @SuppressLint("StaticFieldLeak")
    private var splashAd: SplashAd? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private val platformName: String = "adgain"

    override fun preload(activity: android.app.Activity) {
    }

    override fun initSdk(application: BaseApplication) {
        val config = AdGainSdkConfig.Builder()
            .appId(appIds.value())
            .showLog(false)
            .customController(object : CustomController() {
                override fun getOaid(): String {
                    return Device.getOaid(BaseApplication.getInstance())
                }

                override fun getAndroidId(): String {
                    return Device.getUdid(BaseApplication.getInstance())
                }

                override fun canUseWifiState(): Boolean {
                    return true
                }

                override fun canReadLocation(): Boolean {
                    return true
                }

                override fun canUseAndroidId(): Boolean {
                    return true
                }

                override fun canUsePhoneState(): Boolean {
                    return true
                }
            })
            .setInitCallback(object : InitCallback {
                override fun onSuccess() {
                    // Posting to the main thread keeps writes to sdkInitResult and reads of
                    // pendingInitCallback on the same thread as checkSdkInit. This way a request
                    // is either answered there or picked up here.
                    mainHandler.post {
                        sdkInitResult = true
                        pendingInitCallback?.invoke(true)
                    }
                }

                override fun onFail(code: Int, msg: String) {
                    mainHandler.post {
                        sdkInitResult = false
                        pendingInitCallback?.invoke(false)
                    }
                }
            })
        // 0 stands for no signed-in account, and then no user id is set on the config. The id is
        // added after the callbacks but before build.
        val userId = AccountManager.getAccount()?.id ?: 0
        if (userId != 0) {
            config.userId(userId.toString())
        }
        AdGainSdk.getInstance().init(application, config.build())
    }

    override fun loadRewardAd() {
    }

    override fun loadAd(activity: android.app.Activity, timeout: Long, listener: LoadADListener) {
        listener.onAdLoaded(this)
    }

    override fun showAd(activity: android.app.Activity, listener: ShowADListener) {
        listener.onFailed()
    }

    override fun showBannerAd(
        activity: android.app.Activity,
        adFrameLayout: FrameLayout,
        timeout: Long,
        listener: ShowADListener
    ) {
        StatUtils.trackEvent("show_splash_ad_called", mapOf("name" to name, "code" to splashCodes.value()))
        // Reset before the work is queued, so a release from an earlier splash does not block this
        // one, while a later release still cancels it.
        cancelled = false
        // The pool step only adds a hop, since waitForSdkInit posts straight back to the main
        // thread.
        BaseApplication.getInstance().threadPoolExecutor.execute {
            showSplashWhenReady(listener, adFrameLayout)
        }
    }

    private fun showSplashWhenReady(
        listener: ShowADListener,
        adFrameLayout: FrameLayout
    ) {
        waitForSdkInit {
            // Clears the stored callback whether it ran straight away or from the init callback,
            // so it cannot fire twice.
            pendingInitCallback = null
            if (it) {
                // release may have been called while this request waited for init.
                if (cancelled) {
                    StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashCodes.value(), "reason" to ("Cancelled"), "pos" to "waitForStart"))
                    return@waitForSdkInit
                }

                // Uses the frame's current pixel size; a View that has not been laid out yet
                // reports 0 for both.
                val adRequest = AdRequest.Builder()
                    .setCodeId(splashCodes.value())
                    .setWidth(adFrameLayout.width)
                    .setHeight(adFrameLayout.height)
                    .build()
                splashAd = SplashAd(adRequest, object : SplashAdListener {
                    override fun onSplashAdLoadFail(error: AdError) {
                        StatUtils.trackEvent("splash_ad_load_failed", mapOf("name" to name, "code" to splashCodes.value(), "errorCode" to error.errorCode))
                        if (cancelled) {
                            return
                        }
                        listener.onFailed()
                    }

                    override fun onAdLoadSuccess() {
                    }

                    override fun onAdCacheSuccess() {
                        StatUtils.trackEvent("splash_ad_loaded", mapOf("name" to name, "code" to splashCodes.value()))
                        if (cancelled) {
                            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashCodes.value(), "reason" to ("Cancelled"), "pos" to "LoadSuccess"))
                            return
                        }
                        // Shows only once the ad is cached and the SDK says it is ready; otherwise
                        // the caller is told it failed.
                        if (splashAd != null && splashAd!!.isReady) {
                            splashAd!!.showAd(adFrameLayout)
                        } else {
                            listener.onFailed()
                        }
                    }

                    override fun onSplashAdShow() {
                        StatUtils.trackEvent("splash_ad_shown", mapOf("name" to name, "code" to splashCodes.value()))
                    }

                    override fun onSplashAdShowError(error: AdError) {
                        StatUtils.trackEvent("splash_ad_load_failed", mapOf("name" to name, "code" to splashCodes.value(), "errorCode" to error.errorCode))
                        if (cancelled) {
                            return
                        }
                        listener.onFailed()
                    }

                    override fun onSplashAdClick() {
                        StatUtils.trackEvent("splash_ad_clicked", mapOf("name" to name, "code" to splashCodes.value()))
                    }

                    override fun onSplashAdClose(jump: Boolean) {
                        StatUtils.trackEvent("splash_ad_closed", mapOf("name" to name, "code" to splashCodes.value()))
                        // The ad is destroyed on close even after release, but the listener is
                        // only told when the splash was not cancelled.
                        splashAd?.destroyAd()
                        splashAd = null
                        if (cancelled) {
                            return
                        }
                        listener.onClosed()
                    }

                }, 5000)
                // The field was just assigned above, so the non-null assertion holds at this
                // point.
                splashAd!!.loadAd()
            } else {
                // Init failed, so the splash is not requested and the caller fails at once.
                StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashCodes.value(), "reason" to ("SDKNotReady"), "pos" to "waitForStart"))
                listener.onFailed()
            }
        }
    }

    override fun release(activity: android.app.Activity) {
        StatUtils.trackEvent("cancel_splash_ad_called", mapOf("name" to name, "code" to splashCodes.value()))
        splashAd?.destroyAd()
        splashAd = null
        // Dropping the waiting callback means a later init result does not start this splash.
        pendingInitCallback = null
        cancelled = true
    }

    override fun getName(): String
        = platformName

    override fun onPause(activity: android.app.Activity) {
    }

    override fun showRewardAd(listener: RewardADListener) {
        listener.onFailed()
    }

    override fun showFeedAd(activity: android.app.Activity, adFrameLayout: FrameLayout, timeout: Long, listener: ShowADListener) {
        listener.onFailed()
    }

    // Hands the SDK init result to the callback on the main thread, or keeps the callback until init finishes.
    private fun waitForSdkInit(callback: (Boolean) -> Unit) {
        mainHandler.post {
            checkSdkInit(callback)
        }
    }

    private fun checkSdkInit(callback: (Boolean) -> Unit) {
        // Runs on the main thread, like the init callbacks. A known result is passed on at once;
        // otherwise the callback is stored, replacing any earlier one, until init reports or
        // release clears it.
        val result = sdkInitResult
        if (result != null) {
            callback(result)
            return
        }
        pendingInitCallback = callback
    }
}
