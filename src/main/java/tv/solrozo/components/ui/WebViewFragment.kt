/*
 * Shows the URL from the screen arguments in a WebView built in code, with JavaScript, DOM storage
 * and pinch zoom on. Links starting with "http" stay in the WebView, other schemes go to an
 * ACTION_VIEW intent, and page titles update the screen title. The lifecycle callbacks pass pause,
 * resume and destroy on to the WebView.
 */
package tv.solrozo.components.ui

import android.annotation.SuppressLint
import android.content.Intent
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

import tv.solrozo.base.screen.BaseScreenFragment
import tv.solrozo.components.databinding.ComponentsWebViewFragmentBinding

class WebViewFragment : BaseScreenFragment<WebViewArguments, WebViewViewModel, WebViewPresenter>() {
    
    override fun isSwipeBackEnabled(): Boolean {
        // 不支持边缘滑动返回
        return false
    }

    /**
     * Set in onCreateContentView; onPause, onResume and onDestroy use it without a check, so they
     * rely on the content view having been created first.
     */
    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ComponentsWebViewFragmentBinding.inflate(inflater, container, false)
        // The WebView is built in code from the fragment context, not inflated.
        if (::webView.isInitialized) {
            (webView.parent as? ViewGroup)?.removeView(webView)
            // If the content view is built again for the same fragment, the earlier WebView is
            // detached and destroyed before a new one replaces it.
            webView.destroy()
        }
        webView = WebView(requireContext())
        // MATCH_PARENT in both directions makes the WebView fill the inflated root.
        binding.root.addView(webView, ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
        webView.settings.run {
            javaScriptEnabled = true

            //将图片调整到适合webview的大小
            useWideViewPort = true

            // 缩放至屏幕的大小
            loadWithOverviewMode = true

            //缩放操作
            setSupportZoom(true)

            //隐藏原生的缩放控件
            builtInZoomControls = true
            displayZoomControls = false

            domStorageEnabled = true
        }
        // 监听浏览器启动外部App
        webView.webViewClient = object : WebViewClient() {

            override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
            ): Boolean {
                // A crashed or killed renderer is handled by dropping this WebView, so the app
                // process keeps running.
                (view?.parent as? ViewGroup)?.removeView(view)
                view?.destroy()
                // Returning true tells the framework the loss was handled here, so it does not end
                // the app process.
                return true
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url?.toString()
                try {
                    // 非http协议外链启动外部的运动
                    if(url != null && url.startsWith("http")) {
                        return super.shouldOverrideUrlLoading(view, request)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        return true
                    }
                } catch (th: Throwable) {
                }
                // Reached when starting the activity throws, such as when no app handles the
                // scheme or url is null, so the default handling decides.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // WebView网页显示标题
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title != null) {
                    setTitle(title)
                }
            }
        }
        // Loading starts only after the settings and both clients are in place, so the first
        // navigation already goes through them.
        webView.loadUrl(viewModel.arguments.url)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSingleEntry = false
    }

    override fun onDestroy() {
        super.onDestroy()
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The WebView is detached first; the load and destroy calls run inside runCatching so that
        // an exception there does not escape onDestroy.
        runCatching {
            webView.loadUrl("")
            webView.destroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // Keeps the page's pause and resume in step with the fragment's.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

}
