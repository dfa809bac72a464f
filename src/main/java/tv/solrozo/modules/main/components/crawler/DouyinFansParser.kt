/*
 * Reads a follower count for the page at url and reports it through callback, passing null on
 * failure. parse fetches the page HTML with OkHttp on the IO dispatcher and adds a script to its
 * head that wraps XMLHttpRequest to log each requested URL and the responses of profile requests.
 * It then renders the altered HTML in a WebView laid over the current activity's content. A
 * 10-second timer started by parse ends in notifyFail, while sendGetLyricsRequest reads the count
 * from a JSON URL, calls callback, cancels that timer and releases the WebView; the job and
 * webView fields carry this shared state.
 */
package tv.solrozo.modules.main.components.crawler

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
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
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.http.NetworkManager

class DouyinFansParser (val url: String, val callback: (Int?) -> Unit){

    /**
     * The same path the injected script matches when deciding which XHR responses to log.
     */
    private val profilePath = "v1/web/user/profile/other"
    /**
     * Holds the 10-second timeout started by parse, so a finished request can cancel it before it
     * reports failure.
     */
    private var job: Job? = null
    private var webView: WebView? = null

    var running: Boolean = false


    /**
     * Reports null, stops the timeout and tears down the WebView; the timeout coroutine, the catch
     * in parse or a later caller can reach it.
     */
    private fun notifyFail() {
        this.callback(null)
        job?.cancel()
        releaseWebView()
    }

    private fun releaseWebView() {
        // WebView must be touched on the main thread, so removal and destroy are posted there even
        // when called from an IO coroutine.
        MainScope().launch {
            webView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                it.destroy()
            }
            webView = null
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun newWebView(context: Context) : WebView{
        // Any earlier WebView is destroyed first, so only one instance is kept per parser.
        webView?.destroy()
        webView = context.let { WebView(it) }
        val webSettings: WebSettings? = webView?.settings

        webSettings?.javaScriptEnabled = true
        webSettings?.domStorageEnabled = true
        webSettings?.databaseEnabled = true
        //不自动加载图片
        webSettings?.loadsImagesAutomatically = false
        // Lets the page load http resources under the https base URL given to loadDataWithBaseURL.
        webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings?.userAgentString = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"

        return  webView!!
    }
    /**
     * Splits an OkHttp media type into the mime type and encoding pair that loadDataWithBaseURL
     * needs; for example "text/html; charset=utf-8" gives ["text/html", "UTF-8"], and a missing
     * type falls back to ["text/html", "UTF-8"].
     */
    private fun parseContentType(type: MediaType?): Array<String> {
        var mime : String
        var charset  = "UTF-8"
        if(type != null){
            mime = "${type?.type}/${type?.subtype}";
            charset = type?.charset()?.name() ?: "UTF-8"
        }
        else{
            mime =  "text/html"
        }
        return  arrayOf(mime, charset)
    }

    /**
     * Wraps open to record each URL and, for profile requests, log the finished response text to
     * the console; send only forwards to the original.
     */
    private fun getInjectScript(): String {

        return "<script language=\"JavaScript\">\n" +
                "\n" +
                "    XMLHttpRequest.prototype.reallyOpen = XMLHttpRequest.prototype.open;\n" +
                "    XMLHttpRequest.prototype.open = function(method, url, async, user, password) {\n" +
                "        this.url = url;\n" +
                "        console.log('Joky url ==> ' + url);\n" +
                "        if(url.includes('v1/web/user/profile/other')){\n" +
                "            this.addEventListener('readystatechange', function(event) {\n" +
                "                if ( this.readyState === 4 ) {\n" +
                "                    var response = event.target.responseText;\n" +
                "                    console.log('Joky ==> ' + response);\n" +
                "                }\n" +
                "            });\n" +
                "        }\n" +
                "        \n" +
                "        this.reallyOpen(method, url , async, user, password);\n" +
                "    };\n" +
                "\n" +
                "    XMLHttpRequest.prototype.reallySend = XMLHttpRequest.prototype.send;\n" +
                "    XMLHttpRequest.prototype.send = function(body) {\n" +
                "        this.reallySend(body);\n" +
                "    };\n" +
                "</script>"
    }

    /**
     * Appends the script to the first head element so it is defined before scripts later in the
     * document run; a page without a head fails the whole parse.
     */
    private fun injectJs(document:Document) {
        val head = document.getElementsByTag("head");
        if(head.isEmpty()){
            throw RuntimeException("injectJs");
        }
        val injectJs = this.getInjectScript();
        head[0].append(injectJs);
    }

    fun parse(context: Context){
        MainScope().launch {
            try {
                var doc: Document? = null
                var contentType: Array<String>? = null
                // Network and Jsoup parsing run off the main thread; results come back through the
                // outer vars, hence the null checks after.
                withContext(Dispatchers.IO) {
                    val httpClient = NetworkManager.instance.getOkHttpClient()
                    val request = Request.Builder().url(this@DouyinFansParser.url)
                        .header(
                            "user-agent",
                            "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36"
                        )
                        .build()
                    val call = httpClient.newCall(request)
                    val response = call.execute()

                    val body = response.body
                    if (body == null) {
                        throw Exception()
                    }

                    doc = Jsoup.parse(body.string());
                    contentType = parseContentType(body.contentType());

                }
                if (doc == null) {
                    throw Exception()
                }
                if (contentType == null) {
                    throw Exception()
                }
                // Injection must happen before the document is serialized into the WebView below.
                this@DouyinFansParser.injectJs(doc!!);
                val webView = this@DouyinFansParser.newWebView(context);
                webView.webViewClient = object : WebViewClient() {

                    override fun shouldInterceptRequest(
                        view: WebView,
                        request: WebResourceRequest
                    ): WebResourceResponse? {
                        return super.shouldInterceptRequest(view, request)
                    }

                }
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                        val message = consoleMessage?.message();
                        return super.onConsoleMessage(consoleMessage)
                    }
                }
                val activity = BaseApplication.currentActivity
                if (activity != null) {
                    // -1 is MATCH_PARENT in both directions; with no current activity the WebView
                    // is never attached to a window.
                    val v = activity.findViewById<FrameLayout>(android.R.id.content);
                    v.addView(webView, FrameLayout.LayoutParams(
                        -1,-1
                    ))
                }

                // Using url as the base URL makes relative links and the page's XHR calls resolve
                // against the profile's origin.
                webView.loadDataWithBaseURL(
                    this@DouyinFansParser.url,
                    doc!!.toString(),
                    contentType!![0],
                    contentType!![1],
                    null
                );

            } catch (e: Exception) {
                e.printStackTrace()
                notifyFail()
            }

        }
        // Started right away, not after loading, so the 10-second limit covers the fetch as well
        // as the rendering.
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(10000)
            this@DouyinFansParser.notifyFail()
        }
    }

    private fun sendGetLyricsRequest(lyricsUrl: String) {
        CoroutineScope(Dispatchers.IO).launch {
            var follow: Int? = null
            try {
                val client =  OkHttpClient().newBuilder().build();
                val request = Request.Builder()
                    .url(lyricsUrl)
                    .method("GET", null)
                    .build()

                val response = client.newCall(request).execute()
                val responseStr = response.body!!.string()

                // Any JSON shape error becomes a RuntimeException, which the outer catch turns
                // into a null count.
                val user = try{
                    val result = JSONObject(responseStr)
                    result.getJSONObject("user")
                }
                catch (e: Throwable) {
                    throw RuntimeException("")
                }
                follow = user.getInt("mplatform_followers_count")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finally {
                // The finally block runs on success and failure alike, so callback always gets
                // either the count or null after a one-second wait.
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
                this@DouyinFansParser.callback(follow)
                this@DouyinFansParser.job?.cancel()
                this@DouyinFansParser.releaseWebView()
            }
        }
    }

}
