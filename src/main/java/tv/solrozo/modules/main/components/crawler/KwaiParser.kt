/*
 * Loads a page in a hidden WebView, pulls its window.INIT_STATE object back through a JavaScript
 * bridge, and submits the like, comment, view and collection counts it finds there. parse starts
 * the load on the main thread and, in parallel, a ten-second timeout. onBody is called from the
 * page script, parses the JSON on an IO thread and submits either the counts or null. Both paths
 * end by releasing the WebView and calling finish, which runs the callback once and cancels the
 * timeout.
 */
package tv.solrozo.modules.main.components.crawler

import android.view.ViewGroup
import android.annotation.SuppressLint
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager

class KwaiParser(val requestId: Int, val url: String, val callback: () -> Unit) {
    private var webView: WebView? = null
    private var bodyReceived = false
    private var timeoutJob: Job? = null
    /**
     * Set by the first finish call, so later calls from the timeout or the body path return early.
     */
    private val finished = AtomicBoolean(false)

    private fun finish() {
        if (!finished.compareAndSet(false, true)) return
        callback()
        timeoutJob?.cancel()
    }

    /**
     * Switches to the main thread because its callers run on IO coroutines. It detaches the view
     * from its parent before destroying it, and a second call finds webView null and does nothing.
     */
    private suspend fun releaseWebView() = withContext(Dispatchers.Main) {
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView?.destroy()
        webView = null
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView(context: Context): WebView {
        // Destroys any WebView left from an earlier call before creating a new one.
        webView?.destroy()
        webView = WebView(context).apply {
            settings?.javaScriptEnabled = true
            settings?.domStorageEnabled = true
            settings?.databaseEnabled = true
            settings?.loadsImagesAutomatically = false
            settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            // The script injected in onPageFinished reaches onBody through the name Inject
            // registered here.
            addJavascriptInterface(this@KwaiParser, "Inject")
        }
        return webView!!
    }

    fun parse(context: Context) {
        MainScope().launch {
            try {
                val webView = initWebView(context).apply {
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // onPageFinished can fire more than once for one load, but only the
                            // first body is used because onBody checks bodyReceived.
                            view?.loadUrl("javascript:window.Inject.onBody(JSON.stringify(window.INIT_STATE));")
                        }
                    }
                }
                BaseApplication.currentActivity?.let {
                    // The view is added at 1 by 1 pixel inside the current activity's content
                    // view. With no current activity, the WebView still loads without being
                    // attached.
                    it.findViewById<FrameLayout>(android.R.id.content).addView(
                        webView,
                        FrameLayout.LayoutParams(1, 1)
                    )
                }
                webView.loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
        // Runs apart from the load: after 10 000 ms it releases the WebView and calls finish,
        // unless finish has already cancelled it.
        timeoutJob = CoroutineScope(Dispatchers.IO).launch {
            delay(10 * 1000L)
            releaseWebView()
            finish()
        }
    }

    private fun submitData(data: StaticsData?) {
        NetworkManager.request(StaticsDataSubmitRequest(2, requestId, data), EmptyModel::class) {

        }
    }

    // 由页面脚本调用，body 为 window.INIT_STATE 序列化后的 JSON
    @JavascriptInterface
    fun onBody(body: String?) {
        // Keeps only the first report from repeated page-finished injections.
        if (bodyReceived) return
        bodyReceived = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (body != null) {
                    val json = JSONObject(body)
                    val it = json.keys()
                    var find = false
                    while (it.hasNext()) {
                        val reg = it.next()
                        // Every top-level value up to the match must be a JSON object, and a
                        // matched entry must hold "counts", or the exception reports null
                        // data.
                        val data = json.getJSONObject(reg)
                        if (data.has("photo")) {
                            val interact = data.getJSONObject("counts")
                            val photo = data.getJSONObject("photo")
                            submitData(
                                StaticsData(
                                    like_amount = photo.optInt("likeCount"),
                                    comment_amount = photo.optInt("commentCount"),
                                    play_amount = photo.optInt("viewCount").let {
                                        // optInt gives 0 for a missing key, so a view count of 0
                                        // is sent as null, while the other counts are sent as 0.
                                        if (it == 0) null
                                        else it
                                    },

                                    collect_amount = interact.optInt("collectionCount")
                                )
                            )
                            find = true
                            break
                        }
                    }
                    // Reports null when no top-level entry holds "photo".
                    if (!find) submitData(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                submitData(null)
            } finally {
                // Runs on every path, including a null body, which submits nothing. It waits one
                // second before releasing the WebView and finishing.
                delay(1000)
                releaseWebView()
                finish()
            }
        }
    }
}
