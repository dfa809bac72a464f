/*
 * Coordinates ads from several SDK managers kept in one name-keyed map. Splash and feed ads try
 * managers in the caller's order, move to the next one on failure, and call the caller's callback
 * when an ad closes or the list runs out. The "create" ad flow has three steps. loadCreateAD
 * starts every load at once and records the results. showCreateAD posts a display to the main
 * looper no sooner than splashWaitTime after loading began. reset clears the flags so that another
 * round can start. All of this flow's state lives in this object's mutable fields.
 */
package tv.solrozo.components.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import java.lang.ref.WeakReference
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.utils.ProcessUtils

object ADManager {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Managers whose load succeeded while no display was waiting, in the order they finished;
     * showDelayedCreateAd uses the first one.
     */
    private var loadedAds = arrayListOf<ADManagerImpl>()

    private const val loadAdDelay = 5000L

    private const val splashWaitTime = 5000L
    private var loadStartTime = 0L
    /**
     * Blocks a second loadCreateAD round until reset clears it.
     */
    private var loadStarted = false
    /**
     * Set when a delayed display found nothing loaded but loads were still outstanding; the next
     * load result then shows its ad or finishes through pendingOnCreateFinished.
     */
    private var pendingCreateAd = false
    private var pendingOnCreateFinished: (() -> Unit)? = null
    /**
     * Number of started loads that have not yet reported success or failure.
     */
    private var pendingLoadCount = 0
    private var pendingRunnable: Runnable? = null
    /**
     * While true, further showCreateAD calls run their callback at once; only reset clears it.
     */
    private var splashWaiting = false

    private var adsHidden = false
    /**
     * Limits showSplashAd to one attempt per initAds; nothing else resets it.
     */
    private var splashShown = false

    private const val loadTimeout = 10000L
    private const val stateADTimeout = 5000L

    /**
     * Names in an order array that are not keys here are dropped by the mapNotNull lookups below.
     */
    private val managersByName = mapOf<String, ADManagerImpl>(
        BeiziADManager.name to BeiziADManager,
        TTADManager.name to TTADManager,
        KSADManager.name to KSADManager,
        LYADManager.name to LYADManager,
        YoutuiAdManager.name to YoutuiAdManager,
        GainADManager.name to GainADManager,
        ZJADManager.name to ZJADManager
    )

    val managers = managersByName.values.toList()

    fun initAds(application: BaseApplication, hideADInAndroidTablet: Boolean) {
        // When hidden, this returns before SDK setup, and every show method then goes straight to
        // its callback.
        adsHidden = hideADInAndroidTablet
        if (adsHidden) {
            return
        }

        // Only the main process initializes SDKs and clears splashShown.
        if (!ProcessUtils.isMainProcess(application)) {
            return
        }

        splashShown = false

        managers.forEach {
            it.initSdk(application)
        }
    }

    fun onActivityCreated(activity: Activity) {
    }

    fun pauseAds(activity: Activity) {
        managers.forEach {
            it.onPause(activity)
        }
    }

    fun cancelSplashAd(activity: Activity) {
        StatUtils.trackEvent("admanager_cancel_splash_ad_called", mapOf())
        managers.forEach {
            it.release(activity)
        }
    }

    /**
     * Runs from the posted runnable. If nothing has loaded and no loads remain, it finishes at
     * once; otherwise it parks the callback for the load listeners. If the activity has been
     * collected, nothing is shown and the callback is not called.
     */
    private fun showDelayedCreateAd(callback: () -> Unit, activityWeakReference: WeakReference<Activity>) {
        val manager = loadedAds.firstOrNull()
        if (manager == null) {
            // 没有广告
            if (pendingLoadCount <= 0) {
                return callback()
            }
            pendingCreateAd = true
            pendingOnCreateFinished = callback
            return
        }

        val activity = activityWeakReference.get()
        if (activity != null) {
            manager.showAd(activity, object : ShowADListener {
                override fun onClosed() {
                    callback()
                }

                override fun onFailed() {
                    callback()
                }
            })
        }
    }

    fun loadCreateAD(activity: Activity, order: Array<String>) {
        if (adsHidden) {
            return
        }

        if (loadStarted) {
            return
        }

        loadStarted = true
        pendingCreateAd = false
        loadStartTime = System.currentTimeMillis()
        loadedAds.clear()
        val activityWeakReference = WeakReference(activity)

        // The count covers only recognized names, so an order of two known names and one unknown
        // one gives pendingLoadCount 2.
        order
            .mapNotNull {
                managersByName[it]
            }
            .also { pendingLoadCount = it.size }
            .forEach {
                it.loadAd(activity, loadTimeout, object : LoadADListener {
                    override fun onAdFailed(manager: ADManagerImpl) {
                        // When the last outstanding load fails while a display is waiting, the
                        // parked callback finishes the flow with no ad.
                        pendingLoadCount--
                        if (pendingCreateAd && pendingLoadCount <= 0) {
                            pendingCreateAd = false
                            pendingOnCreateFinished?.invoke()
                        }

                    }

                    override fun onAdLoaded(manager: ADManagerImpl) {
                        pendingLoadCount--
                        // An ad was requested before any had loaded: show this one right away
                        if (pendingCreateAd) {
                            pendingCreateAd = false
                            val currActivity = activityWeakReference.get()
                            val callback = pendingOnCreateFinished
                            if (currActivity != null && callback != null) {
                                manager.showAd(currActivity, object : ShowADListener {
                                    override fun onClosed() {
                                        callback()
                                    }

                                    override fun onFailed() {
                                        callback()
                                    }
                                })
                            }
                            return
                        }
                        loadedAds.add(manager)
                    }
                })
            }
    }

    fun showCreateAD(activity: Activity, callback: () -> Unit) {
        if (adsHidden) {
            // 没有广告
            return callback()
        }

        // With no load round started, or a display already scheduled, there is nothing to wait
        // for.
        if (splashWaiting || !loadStarted) {
            callback()
            return
        }

        splashWaiting = true
        // Drops any earlier posted display so that only the latest one runs.
        pendingRunnable?.let {
            mainHandler.removeCallbacks(it)
        }

        // Wait until at least splashWaitTime has passed since loading started
        val delay = maxOf(splashWaitTime - (System.currentTimeMillis() - loadStartTime), 0L)
        val activityWeakReference = WeakReference(activity)
        val runnable = Runnable {
            showDelayedCreateAd(callback, activityWeakReference)
        }
        mainHandler.postDelayed(runnable, delay)
        pendingRunnable = runnable
    }

    fun showSplashAd(activity: Activity, adFrameLayout: FrameLayout, order: Array<String>, callback: () -> Unit) {
        StatUtils.trackEvent("admanager_show_splash_ad_called", mapOf())
        if (adsHidden) {
            StatUtils.trackEvent("admanager_show_splash_ad_finished", mapOf("reason" to "hideAD"))
            // 没有广告
            return callback()
        }

        if (splashShown) {
            StatUtils.trackEvent("admanager_show_splash_ad_finished", mapOf("reason" to "hasShownSplashAD"))
            return callback()
        }

        // Set before the login check, so a launch while logged out also counts as the one splash
        // attempt.
        splashShown = true
        if (!AccountManager.isLoggedIn()) {
            StatUtils.trackEvent("admanager_show_splash_ad_finished", mapOf("reason" to "notLoggedIn"))
            callback()
            return
        }

        val loadedManagers = order
            .mapNotNull {
                managersByName[it]
            }

        showSplashAD(activity, adFrameLayout, loadedManagers, 0, callback)
    }

    /**
     * Tries managers one at a time. Each onFailed call moves indexOf forward by one; with three
     * managers that all fail, index 3 finds nothing and the callback runs.
     */
    private fun showSplashAD(
        activity: Activity,
        adFrameLayout: FrameLayout,
        managers: List<ADManagerImpl>,
        indexOf: Int,
        callback: () -> Unit
    ) {
        val manager = managers.getOrNull(indexOf) ?: return callback()

        // loadAdDelay (5000 ms) is passed to every manager's banner call; the manager decides how
        // to use it.
        manager.showBannerAd(activity, adFrameLayout, loadAdDelay, object : ShowADListener {
            override fun onClosed() {
                StatUtils.trackEvent("admanager_show_splash_ad_closed", mapOf("manager" to manager.name))
                callback()
            }

            override fun onFailed() {
                StatUtils.trackEvent("admanager_show_splash_ad_failed", mapOf("manager" to manager.name))
                showSplashAD(activity, adFrameLayout, managers, indexOf + 1, callback)
            }
        })
    }

    fun showVipAd(activity: Activity, adFrameLayout: FrameLayout, order: Array<String>, callback: () -> Unit) {
        if (adsHidden) {
            // 没有广告
            return callback()
        }
        val loadedManagers = order
            .mapNotNull {
                managersByName[it]
            }

        showVIPCreateAD(activity, adFrameLayout, loadedManagers, 0, callback)
    }

    /**
     * Same fallback chain as showSplashAD, but it uses feed ads and records no stat events.
     */
    private fun showVIPCreateAD(
        activity: Activity, adFrameLayout: FrameLayout,
        managers: List<ADManagerImpl>, indexOf: Int, callback: () -> Unit
    ) {
        val manager = managers.getOrNull(indexOf) ?: return callback()

        manager.showFeedAd(activity, adFrameLayout, loadAdDelay, object : ShowADListener {
            override fun onClosed() {
                callback()
            }

            override fun onFailed() {
                showVIPCreateAD(activity, adFrameLayout, managers, indexOf + 1, callback)
            }
        })
    }

    /**
     * Calls preload on every manager, cancels a posted display and clears the flow flags.
     * loadedAds and pendingLoadCount are left for the next loadCreateAD to clear and set.
     */
    fun reset(activity: Activity) {
        managers.forEach {
            it.preload(activity)
        }
        pendingRunnable?.let {
            mainHandler.removeCallbacks(it)
        }
        pendingRunnable = null
        splashWaiting = false

        loadStarted = false
        pendingCreateAd = false
        pendingOnCreateFinished = null
    }
}
