/*
 * Shows a full-screen, cancelable dialog that hosts a DWebView loading the given URL, optionally
 * over a captured image of the current screen with a blur applied. The constructor attaches the
 * popup to the host fragment's lifecycle, builds and loads the web view, and sets a dismiss
 * callback that tears the web view down and undoes both registrations. Every sub-resource request
 * is checked against a host and path whitelist from ConfigManager. The popup closes itself when
 * the fragment stops, when the render process dies, or when an H5PopupViewDismissEvent arrives on
 * the EventBus.
 */
package tv.solrozo.components.ui.h5

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import java.io.ByteArrayInputStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.screen.RootScreenFragment
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.R
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.utils.glideWithFragment
import tv.solrozo.libraries.dsbridge.DWebView
import tv.solrozo.libraries.ui.dialog.CenterDialog

/**
 * H5弹出视图
 */
class H5PopupView(
    val fragment: RootScreenFragment,
    private val url: String,
    private val blurBackground: Boolean,             // 弹出背景是否需要毛玻璃效果，true-需要
) : CenterDialog(fragment, R.layout.components_h5_popup_view, cancelable = true, fullScreen = true), DefaultLifecycleObserver {

    /**
     * Null until setupWebView looks it up, and findViewById may also yield null, so every use goes
     * through a safe call.
     */
    private var webView: DWebView? = null

    init {
        // Adding the observer replays lifecycle events up to the fragment's current state, so if
        // the fragment is already created, onCreate runs now and registers this popup with
        // EventBus.
        fragment.lifecycle.addObserver(this)
        setupWebView()
        // 当弹窗（dialog）被 dismiss 时，显式释放 WebView
        dismissCallback = {
            webView?.removeJavascriptObject("")
            // Detach from parent and destroy safely
            webView?.parent?.let { parent ->
                if (parent is ViewGroup) parent.removeView(webView)
            }
            try {
                // Stop loading and free resources
                webView?.loadUrl("")
                // Destroyed only after being removed from its parent; any throw here is ignored so
                // the EventBus and lifecycle cleanup below still runs.
                webView?.destroy()
            } catch (_: Throwable) {}
            EventBus.getDefault().unregister(this)
            fragment.lifecycle.removeObserver(this)
        }
    }

    //------------------------------设置WebView--------------------------------
    private fun setupWebView() {
        webView = findViewById<DWebView>(R.id.d_web_view)
        val backgroundImageView = requireViewById<AppCompatImageView>(R.id.background_image_view)

        //--------------------设置弹出背景--------------------
        backgroundImageView.visibility = if (blurBackground) View.VISIBLE else View.GONE

        //---------------------配置WebView---------------------
        webView?.addJavascriptObject(H5FragmentJSAPI(), null)
        webView?.apply {
            settings.apply {
                // 固定文字缩放比例
                textZoom = 100
                // Script calls to window.open that lack a user gesture do not open new windows.
                javaScriptCanOpenWindowsAutomatically = false
            }
        }
        // Set before the loadUrl call at the end of this method, so the first page load is already
        // filtered.
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                // When the config value check_url is the string true, every navigation is claimed
                // as handled and the page stays where it is; otherwise the WebView decides.
                if (ConfigManager.getConfigValue("check_url") == "true") {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldInterceptRequest(
                view: WebView,
                request: WebResourceRequest?,
            ): WebResourceResponse? {
                val url = request?.url?.toString() ?: ""
                // 不在白名单中的请求
                if (!isUrlInWhiteList(url)) {
                    // 替换为空内容
                    val emptyStream = ByteArrayInputStream("".toByteArray())
                    // Requests that are not on the whitelist are answered locally as text/html
                    // instead of being fetched from the network.
                    return WebResourceResponse("text/html", "utf-8", emptyStream)
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Returning true keeps the app alive when the renderer dies; the popup is closed instead.
            override fun onRenderProcessGone(
                view: WebView,
                detail: RenderProcessGoneDetail,
            ): Boolean {
                // 返回 true 表示已处理渲染进程退出
                dismiss()
                return true
            }
        }
        // 处理JS弹窗（可选实现）
        webView?.webChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // Alerts become toasts; confirming the result releases the script waiting on
                // alert, and returning true suppresses the default alert dialog.
                message?.let { ToastUtils.showToast(fragment.requireContext(), it) }
                result?.confirm()
                return true
            }

            // Confirm and prompt keep the default WebChromeClient behavior.
            override fun onJsConfirm(
                view: WebView,
                url: String?,
                message: String?,
                result: JsResult?,
            ) = super.onJsConfirm(view, url, message, result)

            override fun onJsPrompt(
                view: WebView,
                url: String?,
                message: String?,
                defaultValue: String?,
                result: JsPromptResult?,
            ) = super.onJsPrompt(view, url, message, defaultValue, result)
        }

        // Transparent, so views behind the page can show through.
        webView?.setBackgroundColor(Color.TRANSPARENT)
        webView?.loadUrl(url)

        // 应用模糊背景
        if (blurBackground) {
            // Runs after the load has started; the screenshot is taken of the activity window, not
            // of the page.
            applyBlurBackground(backgroundImageView)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        // Paired with the unregister in onDestroy and in the dismiss callback.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        // Mirrors the dismiss callback, so a fragment destroyed while the popup is still up leaves
        // no EventBus subscription or lifecycle observer behind.
        EventBus.getDefault().unregister(this)
        fragment.lifecycle.removeObserver(this)
    }

    /**
     * Any post of H5PopupViewDismissEvent closes every popup registered at that moment; delivery
     * happens on the main thread because dismiss touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: H5PopupViewDismissEvent) {
        dismiss()
    }

    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)

    }

    override fun onResume(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onResume(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        // The popup closes whenever the host fragment stops, for example when the app goes to the
        // background.
        dismiss()
    }

    //---------------------校验URL是否在白名单中------------------------
    private fun isUrlInWhiteList(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host?.lowercase() ?: return false
        for (white in ConfigManager.baseConfig.url_white_list) {
            val entryText = white.trim()
            if (entryText.isEmpty()) continue
            val hasScheme = entryText.contains("://")
            val entry = if (hasScheme) Uri.parse(entryText) else Uri.parse("${uri.scheme}://$entryText")
            // A leading dot is dropped, so .example.com and example.com match the same hosts.
            val whiteHost = entry.host?.lowercase()?.trimStart('.') ?: continue
            if (whiteHost.isEmpty()) continue
            if (hasScheme && !entry.scheme.equals(uri.scheme, ignoreCase = true)) continue
            // Matches the exact host or a subdomain of it; the dot in the suffix keeps
            // notexample.com from matching example.com.
            if (host != whiteHost && !host.endsWith(".$whiteHost")) continue
            if ((uri.path ?: "").startsWith(entry.path ?: "")) return true
        }
        return false
    }
    
    //---------------------毛玻璃背景设置------------------------
    
    private fun applyBlurBackground(backgroundImageView: AppCompatImageView) {
        // Any failure while capturing leaves the background view without the screenshot while the
        // dialog itself still shows. Below Android 12 no RenderEffect is set, so the screenshot
        // appears unblurred.
        try {
            // 设置背景图片模糊效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12+ 使用RenderEffect进行模糊
                backgroundImageView.setRenderEffect(RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.MIRROR))
            }
            // 设置背景图片为截取的当前界面
            fragment.activity?.let { activity ->
                val decorView = activity.window.decorView
                // Cleared first so the cache built next reflects the screen as it is now.
                decorView.destroyDrawingCache()
                decorView.isDrawingCacheEnabled = true
                decorView.buildDrawingCache()
                val cacheBitmap: Bitmap? = decorView.drawingCache
                cacheBitmap?.let { origBitmap ->
                    // 复制一份Bitmap，避免因为getDrawingCache()会在下一次调用destroyDrawingCache()时被销毁
                    val bitmap: Bitmap = origBitmap.copy(origBitmap.config!!, false)
                    // The screenshot fades into the background view over 600 ms.
                    val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder(600).setCrossFadeEnabled(true).build()
                    fragment.glideWithFragment().load(bitmap).transition(DrawableTransitionOptions.with(crossFadeFactory)).into(backgroundImageView)
                }
                // Disabled again once the copy exists, so the decor view does not keep a cache.
                decorView.destroyDrawingCache()
                decorView.isDrawingCacheEnabled = false
            }
        } catch (_: Exception) { }
    }
}
