/*
 * Connects the app's splash and reward ad interfaces to the SAAllianceAdSdk SDK through one
 * singleton that keeps its state for the whole process. initSdk runs first and registers the app
 * id and device OAID. A reward ad is fetched by loadRewardAd and kept in rewardVideoAd;
 * showRewardAd attaches callbacks to it, shows it through the stored allianceAd and destroys it on
 * close. Splash ads are loaded and shown in one showBannerAd call, which reports each stage to
 * StatUtils and to the caller's ShowADListener. The allianceAd, rewardVideoAd and splashAd fields
 * are mutable state shared by these calls.
 */
package tv.solrozo.components.ad

import android.app.Activity
import android.widget.FrameLayout
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdInitParams
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.reward.SARewardVideoAd
import com.alliance.ssp.ad.api.reward.SARewardVideoAdInteractionListener
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener
import com.alliance.ssp.ad.api.splash.SASplashAd
import com.alliance.ssp.ad.api.splash.SASplashAdInteractionListener
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener
import com.alliance.ssp.ad.bean.RewardInfo
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.utils.Device

/**
 * A single object implements both interfaces, so reward and splash calls act on the same fields.
 */
object YoutuiAdManager : RewardADManagerImpl, ADManagerImpl {
    private const val channelName = "youtui"

    private val logTag = "YoutuiAdManager"

    /**
     * The three id groups are read through value() where they are used, not cached as strings.
     */
    private val appIds = IDData.getGroupIds()

    private val rewardPosIds = IDData.getAccountIds()

    private val splashPosIds = IDData.getCorpIds()

    /**
     * Replaced by each loadRewardAd and reused by showRewardAd, which creates one only when this
     * is still null.
     */
    private var allianceAd: SAAllianceAd? = null

    /**
     * Set only by a successful load callback and cleared by destroyRewardAd, so a non-null value
     * means an ad is ready to show.
     */
    private var rewardVideoAd: SARewardVideoAd? = null

    private var splashAd: SASplashAd? = null

    private fun printInitResult(isSuccess: Boolean, description: String) {

    }

    /**
     * Passes the OAID in the init params and hands the SDK's result to printInitResult.
     */
    override fun initSdk(application: BaseApplication) {
        SAAllianceAdSdk.init(
            appIds.value(),
            application,
            SAAllianceAdInitParams.Builder()
                .setCustomOaid(Device.getOaid(application))
                .build()
        ) { isSuccess, description ->
            printInitResult(
                isSuccess,
                description
            )
        }
    }

    override fun preload(activity: Activity) {
    }

    /**
     * Returns without loading when there is no root activity. Any earlier ad is destroyed first,
     * and a user without an account is sent as user id "0".
     */
    override fun loadRewardAd() {
        val activity = PageNavigator.getRootActivity() ?: return
        destroyRewardAd()
        val userId = AccountManager.getAccount()?.id ?: 0
        val params = SAAllianceAdParams().apply {
            setPosId(rewardPosIds.value())
            setMute(true)
            setUserId(userId.toString())
        }
        // Each load creates a manager for the current root activity, replacing the previous one.
        allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        // The load is asynchronous, so rewardVideoAd stays null until a non-null ad arrives. An
        // error or a null ad leaves it null.
        allianceAd?.loadSARewardAd(params, object : SARewardVideoAdLoadListener {
            override fun onError(p0: Int, p1: String?) {
                logTag
            }

            override fun onRewardVideoAdLoad(p0: SARewardVideoAd?) {
                if (p0 == null) {
                    logTag
                    return
                }
                rewardVideoAd = p0
            }

            override fun onResourceLoad() {

            }
        })
    }

    /**
     * Destroys the ad and then nulls the field, so a later showRewardAd takes the reload path.
     */
    private fun destroyRewardAd() {
        rewardVideoAd?.destroy()
        rewardVideoAd = null
    }

    /**
     * Reports success at once and passes this object, with no network load and no use of
     * totalTime.
     */
    override fun loadAd(activity: Activity, totalTime: Long, listener: LoadADListener) {
        listener.onAdLoaded(this)
    }

    /**
     * Interstitial-style showing reports failure at once.
     */
    override fun showAd(activity: Activity, listener: ShowADListener) {
        listener.onFailed()
    }

    override fun showBannerAd(
        activity: Activity,
        adFrameLayout: FrameLayout,
        delayTimeMillis: Long,
        listener: ShowADListener
    ) {
        // Each call builds its own SAAllianceAd for the given activity and leaves the shared
        // allianceAd untouched. 3000 is passed as the SDK's timeout argument.
        val adSlot = SAAllianceAdParams().apply {
            setPosId(splashPosIds.value())
            setMute(true)
        }
        val ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        ad.loadSASplashAd(adSlot, null, 3000, object : SASplashAdLoadListener {
            override fun onError(p0: Int, p1: String?) {
                logTag
                listener.onFailed()
                StatUtils.trackEvent(
                    "splash_ad_load_failed",
                    mapOf("name" to name, "code" to splashPosIds.value())
                )
            }

            override fun onResourceLoad() {
            }

            override fun onSplashAdLoad(p0: SASplashAd?) {
                if (p0 == null) {
                    listener.onFailed()
                    StatUtils.trackEvent(
                        "splash_ad_load_failed",
                        mapOf("name" to name, "code" to splashPosIds.value())
                    )
                    return
                }
                // The loaded event is tracked before the view is attached, so load and show are
                // counted separately.
                StatUtils.trackEvent("splash_ad_loaded", mapOf("name" to name, "code" to splashPosIds.value()))
                splashAd = p0
                // Skip and time-over both call onClosed, track a close and release splashAd, so
                // the caller sees the same ending either way.
                p0.setSplashAdInteractionListener(object : SASplashAdInteractionListener {
                    override fun onAdClick() {
                        StatUtils.trackEvent(
                            "splash_ad_clicked",
                            mapOf("name" to name, "code" to splashPosIds.value())
                        )
                    }

                    override fun onAdShow() {
                        StatUtils.trackEvent("splash_ad_shown", mapOf("name" to name, "code" to splashPosIds.value()))
                    }

                    override fun onAdSkip() {
                        listener.onClosed()
                        StatUtils.trackEvent("splash_ad_closed", mapOf("name" to name, "code" to splashPosIds.value()))
                        releaseSplashAd()
                    }

                    override fun onAdTimeOver() {
                        listener.onClosed()
                        StatUtils.trackEvent("splash_ad_closed", mapOf("name" to name, "code" to splashPosIds.value()))
                        releaseSplashAd()
                    }

                })
                // Clears the frame before showing, so only the splash view occupies it.
                ad?.let {
                    adFrameLayout.removeAllViews()
                    it.showSplash(adFrameLayout)
                }
            }

            // A timeout is handled like a load error: it calls onFailed and tracks the load-failed
            // event.
            override fun onTimeOut() {
                listener.onFailed()
                StatUtils.trackEvent("splash_ad_load_failed", mapOf("name" to name, "code" to splashPosIds.value()))
            }

        })
    }

    override fun showFeedAd(
        activity: Activity,
        adFrameLayout: FrameLayout,
        delayTimeMillis: Long,
        listener: ShowADListener
    ) {
        // Feed ads report failure at once.
        listener.onFailed()
    }

    /**
     * Destroys the splash ad and nulls the field, so each splash is released once.
     */
    private fun releaseSplashAd() {
        splashAd?.destroy()
        splashAd = null
    }

    /**
     * Only tracks the cancel event; splashAd is released by the skip and time-over callbacks.
     */
    override fun release(activity: Activity) {
        StatUtils.trackEvent("cancel_splash_ad_called", mapOf("name" to name, "code" to splashPosIds.value()))
    }

    /**
     * This value fills the "name" entry of every tracked event map.
     */
    override fun getName(): String {
        return channelName
    }

    override fun onPause(activity: Activity) {
    }

    /**
     * With no activity or no loaded ad, this call fails and starts a fresh load for a later
     * attempt. The first call after launch, for example, fails and triggers loadRewardAd.
     */
    override fun showRewardAd(listener: RewardADListener) {
        val activity = PageNavigator.getRootActivity()
        if (activity == null || rewardVideoAd == null) {
            loadRewardAd()
            listener.onFailed()
            return
        }
        // Reuses the manager from the load, creating one only when none exists.
        allianceAd = allianceAd ?: SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        rewardVideoAd?.setRewardVideoAdInteractionListener(object : SARewardVideoAdInteractionListener {
            override fun onAdShow() {
                logTag
            }

            // The ad is cleared before onClose, so a show requested from inside onClose finds no
            // ad and reloads instead of reusing the spent one.
            override fun onAdClose() {
                logTag
                destroyRewardAd()
                listener.onClose()
            }

            override fun onVideoComplete() {
                logTag
            }

            override fun onVideoError() {
                logTag
                // A video error reports failure but keeps rewardVideoAd, so a later show reuses
                // the same ad.
                listener.onFailed()
            }

            override fun onAdClick() {
                logTag
            }

            override fun onRewardVerify(p0: RewardInfo?) {
                logTag
                p0?.let {
                    logTag
                    it.isValid
                    it.rewardAmount
                    it.extraInfo
                    it.rewardName
                    it.errorMsg
                    it.errorCode
                    it.userId
                    it.transId
                }
                // onReward fires only when the RewardInfo is present and its isValid is true.
                if (p0?.isValid == true) {
                    listener.onReward()
                }
            }

        })
        // Showing goes through the manager with the current root activity, not through
        // rewardVideoAd directly.
        allianceAd?.showRewardAd(activity)
    }
}
