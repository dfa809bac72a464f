/*
 * Connects the BeiZis ad SDK to the app's splash and reward ad interfaces. Only the splash and
 * reward paths do real work; showAd and showFeedAd report failure at once. initSdk must run first.
 * showBannerAd builds a SplashAd, loads it at the screen's dp size and shows it in the given frame
 * once it loads, and release cancels it and drops it. loadRewardAd preloads a reward ad into
 * rewardAd, and showRewardAd swaps in a listener that reports the reward and reloads after close.
 * The fields hold at most one ad of each kind.
 */
package tv.solrozo.components.ad

import android.annotation.SuppressLint
import android.widget.FrameLayout
import com.beizi.fusion.BeiZis
import com.beizi.fusion.RewardedVideoAd
import com.beizi.fusion.RewardedVideoAdListener
import com.beizi.fusion.SplashAd
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap
import tv.solrozo.libraries.ui.DisplayUtils

object BeiziADManager :
    ADManagerImpl,
    RewardADManagerImpl {

    private const val TAG = "BeiziADManager"

    /**
     * Looked up with valueFor(application) in initSdk, while the two code maps are read with
     * value().
     */
    private val appIds: IDMap<String> = IDData.numericIds

    private val splashCodes: IDMap<String> = IDData.channelIds

    private val rewardCodes: IDMap<String> = IDData.ticketIds

    /**
     * SplashAd is built with an Activity, so release has to clear this field for that activity to
     * be freed.
     */
    @SuppressLint("StaticFieldLeak")
    private var splashAd: SplashAd? = null
    private var rewardAd: RewardedVideoAd? = null

    private val platformName: String = "beizi"

    override fun preload(activity: android.app.Activity) {
    }

    override fun initSdk(application: BaseApplication) {
        BeiZis.init(application, appIds.valueFor(application))
    }

    override fun loadRewardAd() {
        // Destroys the previous reward ad first so only one is held. Both close callbacks also
        // call this method to prepare the next ad.
        destroyRewardAd()
        // With no root activity nothing loads and rewardAd stays null, so the next showRewardAd
        // fails and tries again.
        val activity = PageNavigator.getRootActivity() ?: return
        rewardAd = RewardedVideoAd(activity, rewardCodes.value(), object : RewardedVideoAdListener {
            override fun onRewardedVideoAdLoaded() {
            }

            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
            }

            // Only runs if the ad is closed before showRewardAd replaces this listener; reloading
            // keeps an ad ready.
            override fun onRewardedVideoAdClosed() {
                loadRewardAd()
            }

            override fun onRewardedVideoCacheSuccess() {
            }

            override fun onRewardedVideoAdShown() {
            }

            override fun onRewardedVideoClick() {
            }

            override fun onRewardedVideoComplete() {
            }

            override fun onRewarded() {
            }

            override fun onRewardedVideoPlayError() {
            }

        }, 10000L, 1)
        rewardAd?.loadAd()
    }

    /**
     * Reports success at once with this manager; the real splash load happens later in
     * showBannerAd.
     */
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
        // onAdLoaded reads the splashAd field, not this local, so it depends on the assignment
        // after loadAd having run before the SDK calls back.
        val ad = SplashAd(activity, null, splashCodes.value(),
            object : com.beizi.fusion.AdListener {
                override fun onAdFailedToLoad(errorCode: Int) {
                    // The caller is told about the failure before the event is logged.
                    listener.onFailed()
                    StatUtils.trackEvent(
                        "splash_ad_load_failed",
                        mapOf("name" to name, "code" to splashCodes.value(), "errorCode" to errorCode.toString())
                    )
                }

                override fun onAdLoaded() {
                    // Goes through the field, so if release ran first the field is null and
                    // nothing is shown.
                    splashAd?.show(adFrameLayout)
                    StatUtils.trackEvent("splash_ad_loaded", mapOf("name" to name, "code" to splashCodes.value()))
                }

                override fun onAdClosed() {
                    listener.onClosed()
                    StatUtils.trackEvent("splash_ad_closed", mapOf("name" to name, "code" to splashCodes.value()))
                }

                override fun onAdClicked() {
                    StatUtils.trackEvent("splash_ad_clicked", mapOf("name" to name, "code" to splashCodes.value()))
                }

                override fun onAdShown() {
                    StatUtils.trackEvent("splash_ad_shown", mapOf("name" to name, "code" to splashCodes.value()))
                }

                override fun onAdTick(millisUntilFinished: Long) {
                }
            },
            timeout
        )
        // Loads at the full screen size in dp, not at the size of adFrameLayout.
        val size = DisplayUtils.getScreenSizeDp(activity)
        ad.loadAd(size.width, size.height)
        splashAd = ad
    }

    override fun release(activity: android.app.Activity) {
        StatUtils.trackEvent("cancel_splash_ad_called", mapOf("name" to name, "code" to splashCodes.value()))
        // Cancelling and then nulling stops a late onAdLoaded from showing into a frame that is
        // gone.
        splashAd?.cancel(activity)
        splashAd = null
    }

    override fun getName(): String
        = platformName

    override fun onPause(activity: android.app.Activity) {
    }

    override fun showRewardAd(listener: RewardADListener) {
        // Only a loaded ad is shown. Otherwise a reload starts and the caller gets onFailed right
        // away, so it has to ask again later.
        if (rewardAd != null && rewardAd!!.isLoaded) {
            // Replacing the listener routes this ad's later callbacks to this caller. On close the
            // next ad starts loading before the caller is told.
            rewardAd?.setRewardedVideoAdListener(object : RewardedVideoAdListener {
                override fun onRewardedVideoAdClosed() {
                    loadRewardAd()
                    listener.onClose()
                }

                override fun onRewardedVideoAdLoaded() {
                    // Only reads the flag; nothing is done with the result.
                    rewardAd?.isLoaded
                }

                override fun onRewardedVideoAdShown() {
                }

                override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {
                    listener.onFailed()
                }

                override fun onRewardedVideoCacheSuccess() {

                }

                override fun onRewardedVideoClick() {
                }

                override fun onRewardedVideoComplete() {
                }

                override fun onRewarded() {
                    val api = RewardReportRequest()
                    // The empty block means the server's reply is not used, and onReward below
                    // does not wait for it.
                    NetworkManager.sendWithClass(api, EmptyModel::class)
                    {

                    }
                    listener.onReward()
                }

                override fun onRewardedVideoPlayError() {
                }
            })
            // With no root activity the ad is not shown and this listener gets no callback at all.
            PageNavigator.getRootActivity()?.let {
                rewardAd?.showAd(it)
            }
        } else {
            loadRewardAd()
            listener.onFailed()
        }
    }

    override fun showFeedAd(activity: android.app.Activity, adFrameLayout: FrameLayout, timeout: Long, listener: ShowADListener) {
        listener.onFailed()
    }

    private fun destroyRewardAd() {
        // Destroyed before the reference is dropped so the SDK can free the old ad.
        rewardAd?.destroy()
        rewardAd = null
    }
}
