/*
 * Loads a video page in an off-screen WebView, reads the page's router data through a JavaScript
 * bridge, and takes the like, comment, play, share and collect counts of the first listed item.
 * parse starts the page load on the main thread and a ten-second timeout on IO. onBody parses the
 * data, submits it when a taskId is set, then tears down the WebView. Whichever of the timeout or
 * onBody's cleanup reaches finish first delivers statics to the callback, and the finished flag
 * keeps the callback to at most one call.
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
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.NetworkManager

/**
 * The callback receives null whenever statics was never set, for example after a timeout,
 * unreadable JSON or an empty item list.
 */
class DouyinParser(val taskId: Int?, val url: String, val callback: (StaticsData?) -> Unit) {
    private var statics: StaticsData? = null
    private var webView: WebView? = null
    private val finished = AtomicBoolean(false)
    private fun finish() {
        // compareAndSet lets only the first caller through, so a later timeout or parse result is
        // dropped.
        if (!finished.compareAndSet(false, true)) return
        callback(statics)
        timeoutJob?.cancel()
    }
    // WebView calls must be made on the main thread, while the parsing and timeout coroutines
    // run on IO.
    private suspend fun releaseWebView() = withContext(Dispatchers.Main) {
        (webView?.parent as? ViewGroup)?.removeView(webView)
        webView?.destroy()
        webView = null
    }
    private var timeoutJob: Job? = null
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView(context: Context): WebView {
        // Any earlier WebView is destroyed, so calling parse again replaces the view the bridge
        // and timeout act on.
        webView?.destroy()
        webView = WebView(context)
        webView?.settings?.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            loadsImagesAutomatically = false
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Registers this object under the name "Inject", which the script injected in
        // onPageFinished uses to reach onBody.
        webView?.addJavascriptInterface(this, "Inject")
        return webView!!
    }

    fun parse(context: Context) {
        MainScope().launch {
            try {
                val webView = initWebView(context)
                webView.webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // This runs for each finished load, so onBody can be called more than
                        // once; the bodyReceived guard keeps only the first call.
                        view?.loadUrl("javascript:window.Inject.onBody(JSON.stringify(window._ROUTER_DATA));")
                    }
                }
                // A 1x1 view keeps the page attached so its scripts run
                BaseApplication.currentActivity?.let {
                    // With no current activity the view is never attached, but the page still
                    // loads.
                    it.findViewById<FrameLayout>(android.R.id.content).addView(webView, FrameLayout.LayoutParams(1, 1))
                }
                webView.loadUrl(url)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
        // Give up after ten seconds
        timeoutJob = CoroutineScope(Dispatchers.IO).launch {
            delay(10000)
            releaseWebView()
            finish()
        }
    }

    /**
     * The request result is ignored, and nothing is sent when taskId is null.
     */
    private fun submit(data: StaticsData?) {
        taskId?.let {
            NetworkManager.instance.request(StaticsDataSubmitRequest(1, taskId, data), EmptyModel::class) { result ->
            }
        }
    }

    /**
     * Makes onBody act only on its first call.
     */
    private var bodyReceived = false

    @JavascriptInterface
    fun onBody(content: String?) {
        if (bodyReceived) return
        bodyReceived = true
        CoroutineScope(Dispatchers.IO).launch {
            try {
                try {
                    content?.let {
                        val result = JSONObject(content)
                        val loaderInfo = result.getJSONObject("loaderData")
                        var json: JSONObject? = null
                        // The matching loaderData key is not fixed, so the first entry holding
                        // videoInfoRes is used; if none matches, nothing is submitted and statics
                        // stays null.
                        for (key in loaderInfo.keys()) {
                            val candidate = loaderInfo.optJSONObject(key)
                            if (candidate?.has("videoInfoRes") == true) {
                                json = candidate
                                break
                            }
                        }
                        if (json != null) {
                            val videoInfoRes = json.getJSONObject("videoInfoRes")
                            val itemList = videoInfoRes.getJSONArray("item_list")
                            // An empty list submits null and leaves statics null, so the callback
                            // also gets null.
                            if (itemList.length() == 0) {
                                submit(null)
                            } else {
                                val statics = itemList.getJSONObject(0).getJSONObject("statistics")
                                // optInt yields 0 for a missing or non-numeric field, so absent
                                // counts read as 0.
                                val likeCount = statics.optInt("digg_count")
                                val commentCount = statics.optInt("comment_count")
                                // A play count of 0, or a missing one, becomes null, while the
                                // other counts keep 0.
                                val playCount = statics.optInt("play_count").takeIf { it != 0 }
                                val shareCount = statics.optInt("share_count")
                                val collectCount = statics.optInt("collect_count")
                                this@DouyinParser.statics = StaticsData(likeCount, commentCount, playCount, shareCount, collectCount)
                                submit(this@DouyinParser.statics)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } finally {
                // Runs even when content is null or parsing throws.
                delay(1000)
                releaseWebView()
                finish()
            }
        }
    }
}
