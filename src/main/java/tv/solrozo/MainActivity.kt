/*
 * Hosts the app's main screen. It picks the root fragment from ConfigManager and, during onCreate,
 * installs network response hooks, hands itself to the module manager, starts the splash ad and
 * initialises the conversion SDK. For logged-in users it also queues a crawler-list check for when
 * the main thread is idle. Lifecycle changes and loading, message, login and update requests
 * travel over EventBus, so the activity registers in onCreate and unregisters in onDestroy. Deep
 * links are taken in onResume from the application's pending URI. A shared runnable hides the
 * loading view after a timeout and is cancelled when loading is hidden or the activity is
 * destroyed.
 */
package tv.solrozo

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.config.BDConvertConfig
import com.bytedance.ads.convert.depend.CustomAndroidIDCallback
import com.bytedance.ads.convert.depend.CustomOaidCallback
import java.net.URLDecoder
import kotlin.system.exitProcess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.BaseAppActivity
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.MainActivityLoadingEvent
import tv.solrozo.base.MainActivityMessageEvent
import tv.solrozo.base.MainActivityOnPauseEvent
import tv.solrozo.base.MainActivityOnResumeEvent
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.ad.ADManager
import tv.solrozo.components.ad.RewardADManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.custom.MainFragmentType
import tv.solrozo.components.custom.MainTabManager
import tv.solrozo.components.social.WXApiManager
import tv.solrozo.libraries.ui.dialog.AlertDialog
import tv.solrozo.libraries.utils.Device
import tv.solrozo.libraries.utils.ProcessUtils
import tv.solrozo.main.UpdateDialog
import tv.solrozo.main.UpdateEvent
import tv.solrozo.modules.main.components.crawler.CrawlerManager
import tv.solrozo.renderer.Renderer

class MainActivity : BaseAppActivity() {

    var alertDialog: AlertDialog? = null
    var updateDialog: UpdateDialog? = null
    var adContainer: ConstraintLayout? = null
    var adFrameLayout: FrameLayout? = null

    /**
     * Posted on loadingView by onLoadingEvent and kept as a single instance, so removeCallbacks
     * can cancel the pending timeout.
     */
    val loadingTimeoutRunnable = Runnable {
        hideLoadingView()
    }

    override fun createRootFragment(): RootScreenFragment? {

        val mainTabManager = MainTabManager
        mainTabManager.applyFragmentType(ConfigManager.baseConfig.main_fragment_type)

        // Night mode overrides the configured tab type with MainPhoto. Otherwise the type that
        // MainTabManager derived from main_fragment_type is used, and its path together with
        // main_fragment_param locates the root fragment.
        val mainFragmentType = if (BaseApplication.instance.isNightMode()) {
            MainFragmentType.MainPhoto
        } else {
            mainTabManager.fragmentType
        }

        val path = mainFragmentType.path

        val param = ConfigManager.baseConfig.main_fragment_param

        return PageNavigator.findRootFragment(path, param)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Renderer.setup()

        // The range 29..29 matches API level 29 alone. The bundle class loaders are set before
        // super.onCreate restores state from savedInstanceState.
        if (Build.VERSION.SDK_INT in 29..29) {
            ProcessUtils.setBundleClassLoaders(this, savedInstanceState)
        }

        super.onCreate(savedInstanceState)

        setupNetworkCallbacks()

        Application.instance.moduleManager.dispatchActivity(this)

        // Views must be bound before loadSplashAd, which returns early when adFrameLayout is null.
        bindAdViews()

        loadSplashAd()

        WXApiManager.registerApp(this)

        EventBus.getDefault().register(this)

        // The conversion SDK gets the Android ID and OAID through callbacks that return Device's
        // udid and oaid, and its logging is switched on.
        val bdConvertConfig = BDConvertConfig()
        bdConvertConfig.setCustomAndroidIDCallback(object : CustomAndroidIDCallback {
            override fun get(): String = Device.getUdid(BaseApplication.instance)
        })
        bdConvertConfig.setCustomOaidCallback(object : CustomOaidCallback {
            override fun get(): String = Device.getOaid(BaseApplication.instance)
        })
        bdConvertConfig.setEnableLog(true)
        BDConvert.init(Application.instance, bdConvertConfig, this)

        // A missing account maps to id 0, so reward ads are preloaded only when an account with a
        // nonzero id exists.
        val userId = AccountManager.account?.id ?: 0
        if (userId != 0) {
            RewardADManager.preloadRewardAds()
        }

        if (tv.solrozo.base.account.AccountManager.isLoggedIn()) {
            // The idle handler returns false, so it runs once when the main queue next goes idle
            // and is then removed.
            Looper.myQueue().addIdleHandler {
                CrawlerManager.checkCrawlerList()

                false
            }
        }
    }

    private fun bindAdViews() {
        adContainer = findViewById(R.id.ad_container)
        adFrameLayout = findViewById(R.id.ad_frame_layout)
    }

    fun setupNetworkCallbacks() {
        val networkManager = NetworkManager.instance

        // A 503 response shows the decoded message in a dialog whose OK button exits the process.
        // The checker returns true for 503 and false for every other code.
        networkManager.responseChecker = responseChecker@{ request, data ->
            // 503 carries a URL-encoded message that is shown before exiting
            if (data.code == 503) {
                // URLDecoder turns '+' into spaces and %XX sequences into UTF-8 characters, and a
                // malformed sequence throws.
                val message = URLDecoder.decode(data.message, "UTF-8")

                runOnUiThread {
                    // An empty decoded message falls back to a fixed text.
                    showMessageDialog(message.ifEmpty { "服务不可用" })
                }

                return@responseChecker true
            }

            false
        }

        // Any request other than solrozo/share whose meta carries a non-empty exp or showPopup
        // forwards both values as one JSON object to the experience-change action. This checker
        // always returns false.
        networkManager.dataChecker = { request, data ->
            if (request.path != "solrozo/share" && (!data.meta.exp.isNullOrEmpty() || !data.meta.showPopup.isNullOrEmpty())) {
                // A null field becomes JsonPrimitive(null), which serialises as JSON null, e.g.
                // {"exp":"5","show_popup":null}.
                val jsonObject = JsonObject(mapOf(
                    "exp" to JsonPrimitive(data.meta.exp),
                    "show_popup" to JsonPrimitive(data.meta.showPopup),
                ))

                ActionRouter.instance.runAction(
                    "/main/work/on_experience_change",
                    jsonObject.toString(),
                    false,
                    false,
                    false
                )
            }

            false
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onSaveInstanceState(outState: Bundle) {
        // A sensor-landscape request is switched to sensor-portrait before super saves the state.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        super.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()

        EventBus.getDefault().post(MainActivityOnPauseEvent())
    }

    override fun onResume() {
        super.onResume()

        EventBus.getDefault().post(MainActivityOnResumeEvent())

        // Checked on every resume; a non-null URI is routed to handleDeepLink.
        val uri = Application.instance.consumePendingUri()

        if (uri != null) {
            handleDeepLink(uri)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onDestroy() {
        // The update dialog and splash ad are torn down before super.onDestroy runs.
        updateDialog?.dismiss()

        ADManager.cancelSplashAd(this)

        super.onDestroy()

        // Cancelling the timeout keeps hideLoadingView from firing after the activity is
        // destroyed.
        loadingView.removeCallbacks(loadingTimeoutRunnable)

        releaseResources()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onUpdateEvent(event: UpdateEvent) {
        // The update event is sticky, so one posted before registration is still delivered when
        // the activity registers. Removing it stops it from reaching a later registration again.
        EventBus.getDefault().removeStickyEvent(event)

        showUpdateDialog(event.message, event.updateUrl, event.coerce)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: MainActivityLoadingEvent) {
        if (event.visible) {
            showLoadingView(event.color, event.text, event.cancelable)

            // Any earlier timeout is cancelled before a new one is posted, so each show restarts
            // the 30000 ms window.
            loadingView.removeCallbacks(loadingTimeoutRunnable)
            loadingView.postDelayed(loadingTimeoutRunnable, 30000)
        } else {
            loadingView.removeCallbacks(loadingTimeoutRunnable)

            hideLoadingView()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MainActivityMessageEvent) {
        showExperienceText(event.content)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        // The crawler check waits until the main queue is idle, and triggerCrawlerAfterLogin
        // returns false so the handler runs only once.
        Looper.myQueue().addIdleHandler { triggerCrawlerAfterLogin() }
    }

    private fun triggerCrawlerAfterLogin(): Boolean {
        CrawlerManager.checkCrawlerList()

        return false
    }

    fun handleDeepLink(uri: Uri) {
        try {
            // solrozo://main/open
            val schema = uri.scheme ?: return
            val host = uri.host ?: return
            val path = uri.path ?: return

            // A missing scheme, host or path, or any value other than the expected one, ends the
            // call without action.
            if (schema != "solrozo" || host != "main" || path != "/open") {
                return
            }

            // The current login is ended before the query's command runs, even when no q parameter
            // follows.
            BaseApplication.getLoginManager()?.logout()

            val queryValues = uri.getQueryParameters("q")
            val action = queryValues.getOrNull(0) ?: return

            // Only the first q value is used: it is Base64-decoded into a UTF-8 command string.
            // The callback shows the loading view on success or hides it on failure, on the UI
            // thread. A bad Base64 value throws and is caught below.
            ActionRouter.instance.executeCommand(Base64.decode(action, Base64.DEFAULT).toString(Charsets.UTF_8)) { success ->
                runOnUiThread {
                    if (success) {

                        showLoadingView()

                    } else {

                        hideLoadingView()

                    }
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun showMessageDialog(content: String) {
        // The dialog is built on the first call and then reused, content included, by every later
        // call.
        if (alertDialog == null) {
            val alertDialogBuilder = AlertDialog.Builder(this)

            alertDialogBuilder.setTitle("温馨提示")
            alertDialogBuilder.setContent(content)
            alertDialogBuilder.setOkText("确定")

            // OK dismisses the dialog and ends the process with status 0, and touching outside
            // does not close it.
            alertDialogBuilder.setOnOkClick {
                it.dismiss()
                exitProcess(0)
            }

            alertDialogBuilder.setCanceledOnTouchOutside(false)

            alertDialog = alertDialogBuilder.build()
        }

        alertDialog?.show()
    }

    fun showUpdateDialog(message: String, updateUrl: String, isCoerce: Boolean) {
        // Skipped while the activity is finishing or destroyed, because a dialog needs a live
        // window. Each shown call replaces updateDialog.
        if (isFinishing || isDestroyed) {
            return
        }

        updateDialog = UpdateDialog(this, message, updateUrl, isCoerce)
        updateDialog?.show()
    }

    private fun loadSplashAd() {

        val frameLayout = adFrameLayout ?: return

        // The container is shown before loading, and the completion callback hides it again on the
        // UI thread.
        adContainer?.isVisible = true

        // The splash_ad config array supplies the channel list, and the five built-in names serve
        // as the default.
        val channelArray = ConfigManager.getConfigArray(
            "splash_ad", arrayOf(
                "zjad", "lingye", "beizi", "tt", "ks"
            )
        )

        ADManager.showSplashAd(this, frameLayout, channelArray) {
            runOnUiThread {
                adContainer?.isVisible = false
            }
        }
    }

    fun releaseResources() {

    }
}
