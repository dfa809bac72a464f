/*
 * Drives the KsAdSDK for one app-wide ad manager: it sets the SDK up, loads and shows interstitial
 * ads, and places splash ads inside a caller's frame layout, logging each step through StatUtils.
 * Interstitial loading and showing share the cancelled flag and ads list, so loadAd must succeed
 * before showAd has anything to display, and preload clears both. A main-thread Handler owns the
 * single pending timeout runnable that ends a slow interstitial load. Splash ads keep a weak
 * reference to their container and a splashCancelled flag that release sets, after which late SDK
 * callbacks log but stop reaching the listener.
 */
package tv.solrozo.components.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.SdkConfig
import java.lang.ref.WeakReference
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap

object KSADManager : ADManagerImpl {

    /**
     * Lookups filled once from IDData in init; appIds and appNames are read by application, and
     * the two Long maps are read through get() when each KsScene is built.
     */
    private val appIds: IDMap<String>
    private val appNames: IDMap<String>
    private val splashIds: IDMap<Long>
    private val interstitialIds: IDMap<Long>

    init {
        appIds = IDData.teamIds
        appNames = IDData.displayNames
        splashIds = IDData.numericLongIds
        interstitialIds = IDData.legacyLongIds
    }

    override fun getName(): String = "ks"
    /**
     * Bound to the main looper, so timeout tasks and the posted cleanup steps run on the UI thread
     * whichever thread calls in.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun initSdk(application: BaseApplication) {
        // The app id and name are looked up for this application, and debug output is turned on
        // only when the application reports that it runs in the main process.
        KsAdSDK.init(application, SdkConfig.Builder()
                .appId(appIds[application])
                .appName(appNames[application])
                .showNotification(true)
                .debug(application.isMainProcess)
                .build())
        KsAdSDK.setThemeMode(0)
    }

    override fun preload(activity: Activity) {
        // This cancels an interstitial load: setting cancelled makes any later load callback
        // return early, and dropping the ads list makes showAd fail. The timeout is removed
        // through a post, so it is stopped on the main thread.
        cancelled = true
        ads = emptyList()
        mainHandler.post { stopTimeoutTask() }
    }

    /**
     * Shared by loadAd, its callbacks and showAd; loadAd resets both before each request, so each
     * request starts with no stored ads.
     */
    private var cancelled = false
    private var ads = emptyList<KsInterstitialAd>()
    override fun loadAd(activity: Activity, timeoutMS: Long, listener: LoadADListener) {
        cancelled = false
        ads = emptyList()
        // Without a load manager no callback would ever come, so the caller is told at once
        // that the load failed instead of waiting for the timeout.
        if (KsAdSDK.getLoadManager() == null) {
            listener.onAdFailed(this)
            return
        }
        // on timeout the pending load is cancelled and the listener is told it failed
        startTimeoutTask(Runnable {
            // preload marks the load cancelled, so a result arriving later is ignored instead of
            // reaching the listener after it has already been told of the failure.
            preload(activity)
            listener.onAdFailed(this)
        }, timeoutMS)
        KsAdSDK.getLoadManager().loadInterstitialAd(KsScene.Builder(interstitialIds.get()).build(), object : KsLoadManager.InterstitialAdListener {
            override fun onError(errorCode: Int, message: String?) {
                // A callback after a timeout or preload does nothing; otherwise the timeout is
                // removed first so it cannot fire after this failure is reported.
                if (cancelled) return
                stopTimeoutTask()
                StatUtils.trackEvent("create_ad_load_failed", mapOf("name" to name, "code" to interstitialIds.get()))
                listener.onAdFailed(this@KSADManager)
            }

            override fun onRequestResult(adNumber: Int) {
            }

            override fun onInterstitialAdLoad(list: MutableList<KsInterstitialAd>?) {
                if (cancelled) return
                stopTimeoutTask()
                // A null list counts as a failure, but an empty list is stored and reported as
                // loaded; showAd then fails on it.
                if (list == null) {
                    listener.onAdFailed(this@KSADManager)
                    return
                }
                StatUtils.trackEvent("create_ad_loaded", mapOf("name" to name, "code" to interstitialIds.get()))
                ads = list
                listener.onAdLoaded(this@KSADManager)
            }
        })
    }

    override fun showAd(activity: Activity, listener: ShowADListener) {
        // After a cancel or timeout, as with no ad, the listener is told the show failed.
        if (cancelled || ads.isEmpty()) {
            listener.onFailed()
            return
        }
        val config = KsVideoPlayConfig.Builder().build()
        // With several ads the one with the highest ecpm is shown: ecpm values 120, 300 and 80
        // show the 300 ad. maxBy cannot throw here because the empty list returned above.
        ads.maxBy { it.ecpm }.let {
            it.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener {
                override fun onVideoPlayError(code: Int, extra: Int) {
                    listener.onFailed()
                }

                override fun onVideoPlayEnd() {
                }

                override fun onAdClicked() {
                    StatUtils.trackEvent("create_ad_clicked", mapOf("name" to name, "code" to interstitialIds.get()))
                }

                override fun onVideoPlayStart() {
                }

                // A skip ends the ad for the caller just as a close does.
                override fun onSkippedAd() {
                    listener.onClosed()
                }

                override fun onAdShow() {
                    StatUtils.trackEvent("create_ad_shown", mapOf("name" to name, "code" to interstitialIds.get()))
                }

                // Both this and onPageDismiss report onClosed and log the same closed event.
                override fun onAdClosed() {
                    listener.onClosed()
                    StatUtils.trackEvent("create_ad_closed", mapOf("name" to name, "code" to interstitialIds.get()))
                }

                override fun onPageDismiss() {
                    listener.onClosed()
                    StatUtils.trackEvent("create_ad_closed", mapOf("name" to name, "code" to interstitialIds.get()))
                }
            })
            it.showInterstitialAd(activity, config)
        }
    }

    override fun showFeedAd(activity: Activity, adFrameLayout: FrameLayout, basePadding: Long, listener: ShowADListener) {
        // Feed ads are not offered by this manager, so every request fails at once.
        listener.onFailed()
    }

    override fun release(activity: Activity) {
        // Only the log happens here; the view removal and flag change are posted so they run on
        // the main thread, where the container's views can be touched.
        StatUtils.trackEvent("cancel_splash_ad_called", mapOf("name" to name, "code" to splashIds.get()))
        mainHandler.post { cancelSplashAd() }
    }

    private var timeoutTask: Runnable? = null
    /**
     * Held weakly, so this object does not keep a splash container alive; once it is collected,
     * the splash callbacks stop calling the listener.
     */
    private var splashContainer = WeakReference<ViewGroup>(null)
    private var splashCancelled = false
    private fun startTimeoutTask(timeoutTask: Runnable, timeoutMS: Long) {
        // Only one timeout is pending at a time: the previous one is removed before the new one is
        // posted.
        stopTimeoutTask()
        this.timeoutTask = timeoutTask
        mainHandler.postDelayed(timeoutTask, timeoutMS)
    }

    private fun stopTimeoutTask() {
        timeoutTask?.let { mainHandler.removeCallbacks(it) }
        timeoutTask = null
    }

    private fun cancelSplashAd() {
        // Empties the container if it still exists, and raises splashCancelled so later splash
        // callbacks log but do not call the listener.
        splashContainer.get()?.removeAllViews()
        splashCancelled = true
    }

    override fun showBannerAd(activity: Activity, adFrameLayout: FrameLayout, timeoutMS: Long, listener: ShowADListener) {
        StatUtils.trackEvent("show_splash_ad_called", mapOf("name" to name, "code" to splashIds.get()))
        // Each call resets the flag and points at the new container, so a cancel from an earlier
        // splash no longer applies.
        splashCancelled = false
        splashContainer = WeakReference(adFrameLayout)
        val loadManager = KsAdSDK.getLoadManager()
        if (loadManager == null) {
            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIds.get(), "reason" to "GetLoadManagerFailed", "pos" to "getLoadManager"))
            listener.onFailed()
            return
        }
        loadManager
                .loadSplashScreenAd(KsScene.Builder(splashIds.get()).build(), object : KsLoadManager.SplashScreenAdListener {
                    override fun onError(errorCode: Int, message: String?) {
                        StatUtils.trackEvent("splash_ad_load_failed", mapOf("name" to name, "code" to splashIds.get(), "errorCode" to "$errorCode", "errorMsg" to (message ?: "NoMsg")))
                        // After release the caller has moved on, so the failure is only logged
                        // with reason Cancelled.
                        if (splashCancelled) {
                            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIds.get(), "reason" to "Cancelled", "pos" to "onError"))
                            return
                        }
                        listener.onFailed()
                    }

                    override fun onRequestResult(adNumber: Int) {
                    }

                    override fun onSplashScreenAdLoad(ad: KsSplashScreenAd?) {
                        StatUtils.trackEvent("splash_ad_loaded", mapOf("name" to name, "code" to splashIds.get()))
                        // The cancel check comes before the null check, so a cancelled load logs
                        // Cancelled even when no ad came back.
                        if (splashCancelled) {
                            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIds.get(), "reason" to "Cancelled", "pos" to "load"))
                            return
                        }

                        if (ad == null) {
                            StatUtils.trackEvent("show_splash_ad_failed", mapOf("name" to name, "code" to splashIds.get(), "reason" to "splashScreenAdIsNull", "pos" to "load"))
                            listener.onFailed()
                            return
                        }
                        val splashView = ad.getView(activity, object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                            override fun onAdClicked() {
                                StatUtils.trackEvent("splash_ad_clicked", mapOf("name" to name, "code" to splashIds.get()))
                            }

                            override fun onAdShowStart() {
                                StatUtils.trackEvent("splash_ad_shown", mapOf("name" to name, "code" to splashIds.get()))
                            }

                            override fun onAdShowEnd() {
                                StatUtils.trackEvent("splash_ad_closed", mapOf("name" to name, "code" to splashIds.get()))
                                // The listener is told only while the container is still
                                // reachable; if it has been collected, the end is logged but not
                                // reported.
                                if (splashCancelled) {
                                    return
                                }
                                splashContainer.get()?.let {
                                    it.removeAllViews()
                                    listener.onClosed()
                                }
                            }

                            override fun onAdShowError(errorCode: Int, message: String?) {
                                StatUtils.trackEvent("splash_ad_show_error", mapOf("name" to name, "code" to splashIds.get(), "errorCode" to "$errorCode", "errorMsg" to (message ?: "NoMsg")))
                                if (splashCancelled) {
                                    return
                                }
                                splashContainer.get()?.let {
                                    it.removeAllViews()
                                    listener.onFailed()
                                }
                            }

                            override fun onSkippedAd() {
                                if (splashCancelled) {
                                    return
                                }
                                splashContainer.get()?.let {
                                    it.removeAllViews()
                                    listener.onClosed()
                                }
                            }

                            override fun onDownloadTipsDialogShow() {
                            }

                            override fun onDownloadTipsDialogCancel() {
                            }

                            override fun onDownloadTipsDialogDismiss() {
                            }

                        })
                        // If the container was collected between the request and this load, the
                        // view is built but never added, and the listener hears nothing.
                        splashContainer.get()?.let {
                            val container = it
                            // Clears whatever the container held before, so the splash view
                            // becomes its only child.
                            container.removeAllViews()
                            // The existing params are kept, so their parent-specific type and
                            // margins stay.
                            container.layoutParams = (container.layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                            container.addView(splashView)
                        }
                    }
                })
    }

    override fun onPause(activity: Activity) {
        // NO-OP
    }
}
