/*
 * Shows a web page from the arguments' url in a DWebView and connects it to native screens,
 * sharing and flower gifting. The WebView is built once in onCreate and outlives the fragment's
 * views: each onCreateContentView adds it to a freshly inflated root, onDestroyView detaches it,
 * and onDestroy destroys it, so onCreate must run before anything touches webView. Resume, pause,
 * login and close events reach the page through callHandler with H5Method names, and the page
 * calls back in through H5FragmentJSAPI. Sharing asks the page for share data and hands the
 * decoded H5ShareData to the presenter.
 */
package tv.solrozo.components.ui.h5

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.decodeFromJsonElement

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.defaultJson
import tv.solrozo.base.screen.ActionResult
import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.ViewBindingHolder
import tv.solrozo.components.R
import tv.solrozo.components.WorkPublishEvent
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.databinding.ComponentsH5FragmentBinding
import tv.solrozo.components.social.WXShareScene
import tv.solrozo.components.ui.flower.FlowerInputPopupView
import tv.solrozo.components.ui.flower.FlowerPopupView
import tv.solrozo.components.ui.video.player.ShareToWeixinPopupView
import tv.solrozo.libraries.dsbridge.DWebView

class H5Fragment : BaseScreenFragment<H5Arguments, H5ViewModel, H5Presenter>() {

    /**
     * Set only at the end of onCreate, after the view is fully configured; every lifecycle and
     * bridge method below reads it.
     */
    private lateinit var webView: DWebView

    private val bindingHolder = ViewBindingHolder<ComponentsH5FragmentBinding>(this)

    override fun isSwipeBackEnabled(): Boolean {
            return false
        }

    override fun isLightStatusBar(): Boolean {
            return !viewModel.arguments.isDark
        }

    // 是否强制隐藏导航条
    override fun isNavigationBarHidden2(): Boolean {
            return viewModel.arguments.isNavigationBarHidden
        }

    /**
     * Asks the page to run its Refresh handler; any Throwable from the bridge call is dropped so a
     * failed refresh never reaches the caller.
     */
    fun refreshWebView() {
        hideKeyboard()
        try {
            webView.callHandler(H5Method.Refresh.methodName, null) { data: JSONObject ->
                onRefreshCallback(data)
            }
        } catch (_: Throwable) {
        }
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    internal fun onRefreshCallback(data: JSONObject) {
    }

    /**
     * Unlike giveFlower, this opens the amount input directly with no login check or balance
     * lookup, and sends the chosen amount with the given ids to presenter.giveFlower.
     */
    fun openFlowerInput(userId: Int, workId: Int) {
        val popupView = FlowerInputPopupView(this@H5Fragment, { amount: Int ->
            presenter.giveFlower(userId, workId, amount)
        })
        popupView.show()
    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bindingHolder.setBinding(ComponentsH5FragmentBinding.inflate(inflater, container, false))
        // A 0x0 size with all four edges tied to the parent makes the WebView fill the whole root
        // under ConstraintLayout.
        bindingHolder.requireBinding().root.addView(webView, ConstraintLayout.LayoutParams(0, 0).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })

        if (viewModel.arguments.isDark) {
            navigationBar.setLeftIcon(tv.solrozo.libraries.R.drawable.ui_navigation_bar_back_white)
        } else {
            navigationBar.setLeftIcon(R.drawable.components_h5_nav_close)
        }
        // Closes the whole page through PageNavigator instead of stepping back in the web history,
        // which only handleBack does.
        navigationBar.setLeftIconOnClickListener {
            PageNavigator.removeFragment(javaClass)
        }
        if (!viewModel.arguments.shareHidden) {
            navigationBar.addRightIcon(R.drawable.components_h5_nav_share) {
                showShareSheet()
            }
        }

        // Because the same WebView is reattached on every view creation, the URL is loaded only
        // while isViewCreated() is false, not on each reattachment.
        if (!isViewCreated()) {
            webView.loadUrl(viewModel.arguments.url)
        }
        // Observed with viewLifecycleOwner, so the observer goes away with the view and a close
        // event refreshes only a page that is on screen.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            refreshWebView()
        }
        return bindingHolder.requireBinding().root
    }

    fun showShareSheet() {
        ShareToWeixinPopupView(this@H5Fragment, { scene ->
            // 1.获取分享对象
            // 2.提交分享
            // 3.分享成功，不提示
            fetchShareData(scene)
        }).show()
    }


    /**
     * Registers for EventBus first; this pairs with the unregister in onDestroy. Remote debugging
     * of page content is turned on only in the main process of a debuggable build, and a failure
     * there only shows a toast.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        try {
            WebView.setWebContentsDebuggingEnabled(
                BaseApplication.instance.isMainProcess &&
                    (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        } catch (e: Exception) {
            showToast("加载出错")
        }
        val webView = DWebView(requireContext())
        // Exposes open, command, asyncCommand and event to the page's scripts.
        webView.addJavascriptObject(H5FragmentJSAPI(), null)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                // A null page title becomes an empty string in the navigation bar.
                setTitle(title.orEmpty())
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onRenderProcessGone(
                view: WebView,
                detail: RenderProcessGoneDetail
            ): Boolean {
                // A crashed or killed renderer is handled by dropping this WebView, so the app
                // process keeps running.
                (view.parent as? ViewGroup)?.removeView(view)
                view.destroy()
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                try {
                    if (url == null || !url.startsWith("http")) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        return true
                    }
                } catch (e: Throwable) {
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Fixes page text at 100 percent so the system font-size setting does not rescale it.
        webView.settings.textZoom = 100
        this.webView = webView
    }

    /**
     * The WebView is taken out of its parent before destroy(), as WebView requires; errors from
     * loading or destroying are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        webView.evaluateJavascript("")
        (webView.parent as? ViewGroup)?.removeView(webView)
        try {
            webView.loadUrl("")
            webView.destroy()
        } catch (_: Throwable) {
        }
    }

    override fun onDestroyView() {
        // Detaches the retained WebView before the view goes away; otherwise the next addView
        // would fail because the child would still have a parent.
        bindingHolder.requireBinding().root.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, as WebView calls require; on login the page is asked to
     * refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Suppress("UNUSED_PARAMETER")
    fun onLoginEvent(event: LoginEvent) {
        try {
            webView.callHandler(H5Method.Refresh.methodName, null) { data: JSONObject ->
                onLoginRefreshCallback(data)
            }
        } catch (_: Throwable) {
        }
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    private fun onLoginRefreshCallback(data: JSONObject) {
    }

    override fun onPause() {
        super.onPause()
        try {
            // The page hears DidDisappear before the WebView is paused; a throw from callHandler
            // also skips webView.onPause, since both share one try block.
            webView.callHandler(H5Method.DidDisappear.methodName, null) { data: JSONObject ->
                onDidDisappearCallback(data)
            }
            webView.onPause()
        } catch (_: Throwable) {
        }
        hideKeyboard()
    }

    @Suppress("UNUSED_PARAMETER", "unused")
    private fun onDidDisappearCallback(data: JSONObject) {
    }

    override fun onResume() {
        super.onResume()
        try {
            webView.callHandler(H5Method.DidAppear.methodName, null) { data: JSONObject ->
                onDidAppearCallback(data)
            }
            webView.onResume()
        } catch (_: Throwable) {
        }
        // A publish event seen while not resumed is handled here: the flag is cleared first, and
        // the removal is posted to the root so it runs after onResume returns.
        if (pendingRefresh) {
            pendingRefresh = false
            bindingHolder.requireBinding().root.post { openPageAfterPublish() }
        }
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    internal fun onDidAppearCallback(data: JSONObject) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkPublishEvent(@Suppress("UNUSED_PARAMETER") event: WorkPublishEvent) {
        // Marks the flag and removes the page right away; if the fragment still resumes later,
        // onResume removes it again through openPageAfterPublish.
        pendingRefresh = true
        PageNavigator.removeFragment(javaClass)
    }

    /**
     * Set only by onWorkPublishEvent and cleared only in onResume.
     */
    private var pendingRefresh: Boolean = false
    private fun openPageAfterPublish() {
        PageNavigator.removeFragment(javaClass)
    }

    /**
     * Web history wins: the back key steps the WebView back while it can, and only an empty
     * history falls through to the default back handling.
     */
    override fun handleBack(): Boolean {
        webView.takeIf {
            it.canGoBack()
        }?.run {
            goBack()
            return true
        }
        return super.handleBack()
    }

    /**
     * Logged-in users get their flower balance from the presenter before the popup opens;
     * otherwise the login manager is asked to check login state, its result is ignored, and no
     * popup opens in that path.
     */
    fun giveFlower(giveFlowerData: H5GiveFlowerData) {
        if (AccountManager.isLoggedIn()) {
            presenter.requestUserFlowerAmount { amount: Int ->
                showFlowerPopup(amount, giveFlowerData, getInputCallback(giveFlowerData))
            }
        } else {
            BaseApplication.loginManager?.checkLoginState { _: Boolean ->
            }
        }
    }

    private fun getInputCallback(giveFlowerData: H5GiveFlowerData): (Int) -> Unit {
        // Binds user_id and work_id so the quick-give buttons and the typed-amount input both end
        // in the same presenter.giveFlower call.
        return { amount: Int ->
            presenter.giveFlower(giveFlowerData.user_id, giveFlowerData.work_id, amount)
        }
    }

    private fun showFlowerPopup(
        count: Int,
        giveFlowerData: H5GiveFlowerData, inputCallback: (Int) -> Unit
    ) {
        // Receives the fetched balance, the recipient's name and image, a way to open the custom
        // amount input, and the direct give callback.
        val popupView = FlowerPopupView(
            this@H5Fragment,
            count,
            giveFlowerData.user_name,
            giveFlowerData.user_image,
            { showFlowerInputPopup(inputCallback) },
            inputCallback
        )
        popupView.show()
    }

    private fun showFlowerInputPopup(inputCallback: (Int) -> Unit) {
        val popupView = FlowerInputPopupView(this@H5Fragment, inputCallback)
        popupView.show()
    }

    /**
     * The page's reply arrives asynchronously in handleShareData with the chosen scene captured;
     * only a throw from the call itself is shown with showError.
     */
    private fun fetchShareData(scene: WXShareScene) {
        try {
            webView.callHandler(H5Method.GetShareData.methodName, null) { data: JSONObject ->
                handleShareData(scene, data)
            }
        } catch (e: Throwable) {
            showError(e)
        }
    }

    /**
     * Decodes in two steps: the whole reply as ActionResult, then its data element as H5ShareData.
     * For example, {"code":0,"data":{...}} goes on to presenter.share, {"code":1} shows the error
     * toast, and code 0 with no or undecodable data also shows the toast.
     */
    private fun handleShareData(scene: WXShareScene, data: JSONObject) {
        val shareResult = data.toString()
            .let { jsonStr: String ->
                try {
                    defaultJson()
                        .decodeFromString<ActionResult?>(jsonStr)
                } catch (_: Throwable) {
                    null
                }
            }
        if (shareResult == null) {
            showToast("出错了，请稍后再试")
            return
        }
        if (shareResult.code != 0) {
            showToast("出错了，请稍后再试")
            return
        }
        shareResult.data
            ?.let { jsonElement ->
                try {
                    defaultJson()
                        .decodeFromJsonElement<H5ShareData?>(jsonElement)
                } catch (_: Throwable) {
                    null
                }
            }
            ?.let { shareData ->
                presenter.share(scene, shareData) { e ->
                    handleShareError(e)
                }
            }
            ?: run {
                showToast("出错了，请稍后再试")
            }
    }

    /**
     * A null error from presenter.share is treated as success and shows nothing.
     */
    private fun handleShareError(it: Throwable?) {
        if (it != null) {
            showError(it)
        }
    }
}
