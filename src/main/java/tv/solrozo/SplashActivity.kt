/*
 * Runs the launch screen. It stores any deep link, may show a privacy dialog first, and then runs
 * the splash ad alongside the config fetch and a background init task. The adFinished and initDone
 * flags are both set on the UI thread. tryProceed opens MainActivity only once both flags are
 * true; if the activity is paused at that moment, pendingResume defers the move to onResume. When
 * the app reports that no splash is pending, the screen forwards straight to MainActivity without
 * inflating any views.
 */
package tv.solrozo

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import tv.solrozo.base.BaseActivity
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.base.utils.IDData
import tv.solrozo.components.ad.ADManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.main.UpdateManager
import tv.solrozo.privacy.PrivacyActivity
import tv.solrozo.privacy.PrivacyDialog

/**
 * 启动页面：展示开屏广告，等待广告结束与初始化完成后进入主页
 */
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Stays null when the layout has no ad frame; loadSplashAd then skips the ad and marks it
     * finished.
     */
    private var adFrameLayout: FrameLayout? = null
    /**
     * Assigned only in setupViews, so launchSplashFlow and onConfigReady rely on setupViews having
     * run first.
     */
    private lateinit var loadingView: View
    private var adFinished = false
    private var initDone = false
    /**
     * Base time for the init task's minimum delay, measured in nanoseconds from onCreate.
     */
    private var startTime: Long = 0
    private var paused = false
    /**
     * Set when both steps finish while the activity is paused; onResume then performs the
     * navigation that tryProceed deferred.
     */
    private var pendingResume = false
    /**
     * Kept so onDestroy can dismiss a dialog that is still open.
     */
    private var privacyDialog: PrivacyDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        val theApp = Application.instance
        startTime = System.nanoTime()

        // 保存 Deep Link
        theApp.pendingUri = parseLaunchUri(intent)

        // 检查是否需要显示启动页
        if (!theApp.isSplashPending) {
            goToMain()
            return
        }

        setupViews()
    }

    /**
     * Builds the launch Uri. When both the data string and the "q" extra are non-empty, they are
     * joined as data + "q=" + query with no separator added: data "x?" and q "y" give "x?q=y".
     * Otherwise the intent's own data is used, which may be null. Any throwable yields null.
     */
    private fun parseLaunchUri(intent: Intent): Uri? {
        return try {
            val scheme = intent.dataString
            val query = intent.getStringExtra("q")
            if (!scheme.isNullOrEmpty() && !query.isNullOrEmpty()) {
                Uri.parse("${scheme}q=$query")
            } else intent.data
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Must run before launchSplashFlow, because it inflates the layout that the ad container and
     * loading view come from.
     */
    private fun setupViews() {
        setContentView(R.layout.activity_splash)

        setupWindowInsets()

        val rootPresenter: FrameLayout? = findViewById(R.id.ad_frame_layout)
        this.adFrameLayout = rootPresenter

        loadingView = findViewById(R.id.loading_view)
        val image: ImageView = findViewById(R.id.splash_icon)

        // icon 动画
        val showAnim: Animation = AlphaAnimation(0f, 1f)
        showAnim.duration = 1000
        image.startAnimation(showAnim)

        // While the privacy flag is set, the flow waits for the user. Agreeing clears the flag,
        // runs finishInit and only then starts the flow; disagreeing finishes the activity.
        if (Application.instance.settings.showPrivacyDialog) {
            showPrivacyDialog { agreed ->
                if (agreed) {
                    val app = Application.instance
                    app.settings.showPrivacyDialog = false
                    app.finishInit()
                    launchSplashFlow()
                } else finish()
            }
            // Returning here keeps the splash flow from starting before the user answers the
            // dialog.
            return
        }

        launchSplashFlow()
    }

    /**
     * Config callback. Module configs are applied first. When updated is false, runOnUiThread
     * hides the loading view and starts the init task on the main thread, running at once if
     * already on it.
     */
    fun onConfigReady(updated: Boolean) {
        Application.instance.moduleManager.applyModuleConfigs(ConfigManager.getConfig().modules)

        // 如果没更新，直接进入初始化流程
        if (!updated) {
            runOnUiThread {
                loadingView.visibility = View.GONE
                startInitTask()
            }
        }
    }

    /**
     * Starts the ad and the config fetch in parallel. If fetchConfigWithCache returns true, init
     * starts immediately; otherwise the loading view shows until onConfigReady is called with
     * false.
     */
    private fun launchSplashFlow() {
        StatUtils.trackEvent("app_launch", mapOf())
        StatUtils.uploadStatistics("app_launch", "")

        // 广告不等配置，与配置拉取并行执行
        loadSplashAd()

        // 返回 true 时可直接进入初始化，否则显示加载视图并等待回调
        val configLocked = ConfigManager.fetchConfigWithCache { onConfigReady(it) }

        if (!configLocked) loadingView.visibility = View.VISIBLE
        else startInitTask()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new launch intent replaces the stored deep link.
        Application.instance.pendingUri = parseLaunchUri(intent)
    }

    override fun onPause() {
        super.onPause()
        this.paused = true
    }

    override fun onResume() {
        super.onResume()
        this.paused = false
        // Completes a navigation that tryProceed deferred because the activity was paused.
        if (pendingResume) {
            goToMain()
        }
    }

    /**
     * Finishes the ad step at once when there is no container or night mode is on; otherwise it
     * shows the ad and finishes the step from the ad's completion callback. Each path posts
     * onAdFinished to the UI thread.
     */
    private fun loadSplashAd() {
        ADManager.onActivityCreated(this)
        val adContainer = adFrameLayout ?: run {
            runOnUiThread { onAdFinished() }
            return
        }

        if (BaseApplication.instance.isNightMode()) {
            runOnUiThread { onAdFinished() }
            return
        }
        // Fallback network order, used when the config has no "splash_ad" array.
        val defaultOrder = arrayOf("zjad","lingye","beizi","tt","ks","youtui")
        ADManager.showSplashAd(
            this,
            adContainer,
            ConfigManager.getConfigArray("splash_ad", defaultOrder)
        ) {
            runOnUiThread { onAdFinished() }
        }
    }

    private fun onAdFinished() {
        this.adFinished = true
        tryProceed()
    }

    // --- 初始化与后台操作 ---

    private fun startInitTask() {
        // Runs on the app's thread pool: onSplashAttached, then the update check, then publishing
        // initDone. initDone is set before the sleep, so an ad finishing during the sleep can
        // proceed at once; the tryProceed posted after the sleep covers the case where the ad
        // finished first.
        val app = Application.instance
        app.threadPoolExecutor.execute {
            app.onSplashAttached(this@SplashActivity)

            UpdateManager.checkUpdate()

            runOnUiThread {
                this.initDone = true
            }

            val minDelayNs = 2_000_000_000L
            val elapsed = System.nanoTime() - startTime
            // Pads to two seconds after onCreate. If 0.5 s has elapsed, 1.5e9 ns becomes 1500 ms;
            // if more than two seconds have passed, the negative gap coerces to 0.
            val sleepMs = (minDelayNs - elapsed).coerceIn(0, minDelayNs) / 1000 / 1000
            Thread.sleep(sleepMs)

            runOnUiThread {
                tryProceed()
            }
        }
    }

    // --- 界面切换逻辑 ---

    private fun tryProceed() {
        // Both the ad and init must be done; each one calls this method, so whichever finishes
        // last triggers the move.
        if (!adFinished || !initDone) return
        if (paused) {
            pendingResume = true
        } else {
            goToMain()
        }
    }

    private fun goToMain() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Zero resources suppress the transition animation, and finish drops the splash from the
        // back stack.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onDestroy() {
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (privacyDialog != null) privacyDialog?.dismiss()
        ADManager.cancelSplashAd(this)
        super.onDestroy()
    }

    // --- WindowInsets & UI 细节 ---

    private fun dispatchInsetsToView(header: View, v: View, windowInsets: WindowInsets): WindowInsets {
        // Hands the full insets to the header, then returns consumed insets. ViewGroup dispatch
        // therefore skips the container's other children, so among them only the header sees the
        // insets.
        header.dispatchApplyWindowInsets(windowInsets)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets.CONSUMED
        } else {
            windowInsets.consumeSystemWindowInsets()
        }
    }

    private fun dispatchInsetsToLayout(adContainer: ConstraintLayout, v: View, windowInsets: WindowInsets): WindowInsets {
        adContainer.dispatchApplyWindowInsets(windowInsets)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets.CONSUMED
        } else {
            windowInsets.consumeSystemWindowInsets()
        }
    }

    /**
     * Falls back to the view's default inset handling.
     */
    private fun forwardInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return ViewCompat.onApplyWindowInsets(v, insets)
    }

    /**
     * Must run after setContentView, since the ad container and header are looked up in the
     * inflated layout and used without null checks.
     */
    fun setupWindowInsets() {
        val adContainer = findViewById<ConstraintLayout>(R.id.ad_container)
        val adContainerHeader = findViewById<View>(R.id.ad_container_header)

        adContainer.setOnApplyWindowInsetsListener { v, windowInsets ->
            dispatchInsetsToView(adContainerHeader, v, windowInsets)
        }

        window.decorView.setOnApplyWindowInsetsListener { v, windowInsets ->
            dispatchInsetsToLayout(adContainer, v, windowInsets)
        }

        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        // Hidden bars reappear briefly on swipe and then hide again.
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { v, insets ->
            forwardInsets(v, insets)
        }
        insetsController.hide(WindowInsetsCompat.Type.statusBars())
    }

    private fun showPrivacyDialog(onDone: (accepted: Boolean) -> Unit) {
        // Agree dismisses the dialog before reporting true. Disagree reports false without
        // dismissing, leaving that to onDestroy after finish. The two link buttons open
        // PrivacyActivity with a "url" extra: the trimmed config URL, or the IDData fallback when
        // it is empty. The dialog stays open underneath.
        val dialog = PrivacyDialog(
            this,
            onAgreeButtonClicked = { d ->
                d.dismiss()
                onDone(true)
            },
            onDisargeeButtonClicked = { d ->
                onDone(false)
            },
            onShowPrivacyButtonClicked = { d ->
                val intent = Intent(this, PrivacyActivity::class.java)
                val privacyUrl = ConfigManager.baseConfig.agreement.privacy_agreement.trim()
                val finalUrl = privacyUrl.ifEmpty { IDData.privacyUrls.value }
                val bundle = Bundle()
                bundle.putString("url", finalUrl)
                intent.putExtras(bundle)
                startActivity(intent)
            },
            onShowArgeementButtonClicked = { d ->
                val intent = Intent(this, PrivacyActivity::class.java)
                val serviceUrl = ConfigManager.baseConfig.agreement.user_agreement.trim()
                val finalUrl = serviceUrl.ifEmpty { IDData.serviceUrls.value }
                val bundle = Bundle()
                bundle.putString("url", finalUrl)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        )
        this.privacyDialog = dialog
        dialog.show()
    }

}
