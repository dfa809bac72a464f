/*
 * Resolves a work page link into a NetworkAudio, optionally with lyrics. A worker thread downloads
 * the page and reads the JSON assigned to window.__DATA__ for the audio URL, title, author and
 * cover. When lyrics are wanted, getLyrics prepends a script to the page head and loads the page
 * into an off-screen WebView. The script hooks XMLHttpRequest and reports the page's proxy POST
 * through customAjax, filling lyricsUrl and postBody. When the WebView then requests that URL,
 * shouldInterceptRequest replays the POST, takes the lyric for the callback and returns the same
 * response to the page.
 */
package tv.solrozo.main.create.component.lyricsparser

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import tv.solrozo.base.BusinessException
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.Result
import tv.solrozo.main.create.mv.model.NetworkAudio
import tv.solrozo.network.NetworkManager

/**
 * 解析 kg.qq.com 的作品链接，歌词通过 WebView 拦截页面请求获取
 */
class KGParser(context: Context) : MusicUrlParser(context) {

    /**
     * Set by customAjax and null until the page posts to the proxy; shouldInterceptRequest
     * compares every request URL with it, ignoring case.
     */
    var lyricsUrl: String? = null
    /**
     * Form body captured by customAjax; sendGetLyricsRequest throws if it is still null when the
     * request is intercepted.
     */
    private var postBody: String? = null

    override fun parse(
        url: String,
        parseLyrics: Boolean,
        callback: (Result<NetworkAudio, Throwable>) -> Unit,
    ) {
        // The blocking execute calls run off the caller's thread, and every outcome is reported
        // through callback. The lyrics result comes later from the WebView's request thread.
        Thread {
            try {
                val request = Request.Builder().url(url).build()
                val response = NetworkManager.okHttpClient.newCall(request).execute()
                // A missing body throws a plain Exception, which maps to the unparseable-link
                // message.
                val body = response.body ?: throw Exception()
                val doc = Jsoup.parse(body.string())
                doc.getElementsByTag("script")
                    .forEach {
                        val html = it.data()
                        if (html.startsWith("window.__DATA__")) {
                            // Keeps everything from the first "{" to the last "}", so
                            // "window.__DATA__ = {...};" loses its assignment prefix and trailing
                            // semicolon.
                            val jsonHtml = html.substring(html.indexOf("{"), html.lastIndexOf("}") + 1)
                            val detailJson = JSONObject(jsonHtml).getJSONObject("detail")
                            var audioUrl = detailJson.optString("playurl")
                            if (audioUrl.isEmpty()) {
                                // An empty playurl falls back to playurl_video; getString throws
                                // JSONException if that key is absent, giving the wrong-URL
                                // message.
                                audioUrl = detailJson.getString("playurl_video")
                            }
                            val title = detailJson.optString("song_name")
                            val author = detailJson.optString("kg_nick")
                            val backgroundUrl = detailJson.optString("cover")
                            val audio = NetworkAudio(
                                audioUrl, title, author, backgroundUrl, ""
                            )
                            if (!parseLyrics) {
                                callback(Result(audio))
                                // Because forEach is inline, this returns from the whole thread
                                // body and skips the no-match callback below.
                                return@Thread
                            }

                            val contentType = getContentType(body.contentType())
                            // Runs later on the WebView side; a failed lyrics Result makes get()
                            // throw, and that becomes the unparseable-link error.
                            getLyrics(url, doc, contentType) {
                                try {
                                    val lyricsContent = it.get()
                                    callback(Result(audio.copy(lyricsContent = lyricsContent)))
                                } catch (e: Throwable) {
                                    callback(Result(BusinessException("不能解析的网址")))
                                }
                            }
                            // Returns while lyrics are still pending, so the no-match callback is
                            // not sent as well.
                            return@Thread
                        }
                    }
                callback(Result(BusinessException("不能解析的网址")))
            } catch (e: IOException) {
                callback(Result(BusinessException("下载失败, 请检查网络连接")))
            } catch (e: JSONException) {
                callback(Result(BusinessException("下载失败，输入的网址不正确")))
            } catch (e: Exception) {
                callback(Result(BusinessException("不能解析的网址")))
            }
        }.start()
    }

    /**
     * Called by the injected script just before the real send, so both fields are filled before
     * the WebView issues the request.
     */
    @JavascriptInterface
    fun customAjax(url: String, body: String) {
        lyricsUrl = url
        postBody = body
    }

    private fun getLyrics(
        url: String, doc: Document, contentType: Array<String>,
        callback: (Result<String, Throwable>) -> Unit,
    ) {
        // Runs on the worker thread, so a page without a head throws into parse's generic catch.
        injectJs(doc)

        // The WebView must be created and driven on the main thread.
        Handler(Looper.getMainLooper()).post {
            val webView = createWebView()
            webView.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest,
                ): WebResourceResponse? {
                    // This hook runs off the UI thread, which lets the blocking replay below run
                    // here.
                    if (lyricsUrl != null && lyricsUrl!!.equals(request.url.toString(), true)) {
                        try {
                            val (lyricsContent, response) = sendGetLyricsRequest()
                            callback(Result(lyricsContent))
                            // Returning the replayed response lets the page receive the proxy data
                            // without the WebView sending the request itself.
                            return response
                        } catch (e: Throwable) {
                            // After a failure the method falls through to super, so the WebView
                            // loads the request normally.
                            callback(Result(DefaultBusinessException()))
                        } finally {
                            // Destruction is posted to the main thread and happens on success and
                            // on failure.
                            Handler(Looper.getMainLooper()).post { view.destroy() }
                        }
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
            // Using the original link as the base URL makes the page's relative requests resolve
            // against its own site; the markup includes the injected script.
            webView.loadDataWithBaseURL(
                url,
                doc.toString(),
                contentType[0],
                contentType[1],
                null
            )
        }
    }

    /**
     * Returns [mime type, charset], e.g. "application/json" with no charset gives
     * ["application/json", "UTF-8"] and null gives ["text/html", "UTF-8"].
     */
    private fun getContentType(contentType: MediaType?): Array<String> {
        var type: String
        var encoding = "UTF-8"
        if (contentType != null) {
            type = "${contentType.type}/${contentType.subtype}"
            contentType.charset()?.let { encoding = it.name() }
        } else {
            type = "text/html"
        }
        return arrayOf(type, encoding)
    }

    /**
     * Expects a JSON array whose first element holds data.lyric; any missing part throws, and
     * getLyrics reports that as an error.
     */
    private fun sendGetLyricsRequest(): Pair<String, WebResourceResponse> {
        val bodyStr = postBody ?: throw RuntimeException("")
        val client = OkHttpClient().newBuilder().build()
        val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
        val body = bodyStr.toRequestBody(mediaType)
        val request = Request.Builder()
            .url("https://node.kg.qq.com/webapp/proxy")
            .method("POST", body)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        val response = client.newCall(request).execute()
        val result = response.body ?: throw RuntimeException("")
        val str = result.string()
        val arr = JSONArray(str)
        val jsonObject = arr.getJSONObject(0)
        val data = jsonObject.getJSONObject("data")
        val lyrics = data.getString("lyric")
        val contentType = getContentType(result.contentType())

        // The body is re-encoded with its own declared charset, so the WebView decodes the same
        // text that was parsed here.
        val resp = WebResourceResponse(
            contentType[0],
            contentType[1],
            ByteArrayInputStream(str.toByteArray(Charset.forName(contentType[1])))
        )
        return Pair(lyrics, resp)
    }

    /**
     * JavaScript must be enabled for both the page and the injected hook; images are not loaded.
     */
    private fun createWebView(): WebView {
        val webView = WebView(context)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.setAppCacheEnabled(true)
        settings.loadsImagesAutomatically = false
        // 设置缓存路径
        settings.setAppCachePath(context.cacheDir.absolutePath)
        // The bridge name must match the one used in getInjectJs; only @JavascriptInterface
        // methods such as customAjax are callable from the page.
        webView.addJavascriptInterface(this, "__MV_MASTER_INJECTION__")
        return webView
    }

    private fun injectJs(doc: Document) {
        val heads = doc.getElementsByTag("head")
        if (heads.isEmpty()) {
            throw RuntimeException("injectJs")
        }
        val head = heads[0]
        // Prepending puts the hook ahead of the page's own scripts, so it is in place before they
        // make any XHR calls.
        head.prepend(getInjectJs())
    }

    /**
     * The open wrapper records each request URL. The send wrapper reports a matching URL and body
     * to customAjax, then forwards to the original send.
     */
    private fun getInjectJs(): String {
        return """<script language="JavaScript">
    __MV_MASTER_INJECTION__.lyricsUrl = "https://node.kg.qq.com/webapp/proxy"

    __MV_MASTER_INJECTION__.getAudioUrl = function() {
        if (window.__DATA__.detail.playurl !== '') {
                return window.__DATA__.detail.playurl;
        }
        return window.__DATA__.detail.playurl_video;
    }

    XMLHttpRequest.prototype.reallyOpen = XMLHttpRequest.prototype.open;
    XMLHttpRequest.prototype.open = function(method, url, async, user, password) {
        this.url = url;
        this.reallyOpen(method, url , async, user, password);
    };

    XMLHttpRequest.prototype.reallySend = XMLHttpRequest.prototype.send;
    XMLHttpRequest.prototype.send = function(body) {
        if (this.url == __MV_MASTER_INJECTION__.lyricsUrl) {
            __MV_MASTER_INJECTION__.customAjax(this.url, body);
        }
        this.reallySend(body);
    };
</script>"""
    }

}
