/*
 * Turns a share page URL into a NetworkAudio, optionally with lyrics. parse moves the work to a
 * new thread. fetchAudio downloads the page, reads the JSON assigned to window.__DATA__ in a
 * script tag, and either returns at once or hands the parsed page to getLyrics. getLyrics injects
 * a script into the head, then loads the page into a WebView on the main thread; the script
 * reports the page's lyrics POST body through customAjax. When the WebView issues that request,
 * shouldInterceptRequest replays it with requestLyrics, passes the lyric text back and serves the
 * same JSON to the page.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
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
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result

/**
 * The interception state lives in instance fields, and no code here clears intercepted, so after
 * one delivered result an instance ignores later matching requests.
 */
class KGParser(context: Context) : MusicUrlParser(context) {
    /**
     * 网页是否已经拦截到了 json 请求
     */
    private var intercepted = false
    /**
     * customAjax sets these from the page's JavaScript; a non-null ajaxUrl is what lets
     * shouldInterceptRequest take over the matching request.
     */
    private var ajaxUrl: String? = null
    private var ajaxBody: String? = null

    /**
     * Returns immediately, and cb is never called on the caller's stack: it runs on the worker
     * thread or in a WebView callback.
     */
    override fun parse(url: String, useWebview: Boolean, cb: (Result<NetworkAudio, Throwable>) -> Unit) {
        Thread { fetchAudio(url, useWebview, cb) }.start()
    }

    /**
     * JavaScript calls this through the bridge on a thread other than the main thread. The
     * injected send wrapper calls it just before the real send, so the values are stored before
     * the request reaches shouldInterceptRequest.
     */
    @JavascriptInterface
    fun customAjax(url: String?, body: String?) {
        ajaxUrl = url
        ajaxBody = body
    }


    /**
     * Registers this parser as the JavaScript object __MV_MASTER_INJECTION__, the name the
     * injected script calls; images are not loaded.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun createWebView(): WebView {
        val webView = WebView(context)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.loadsImagesAutomatically = false
        val webAppCachePath = context.cacheDir.absolutePath
        webView.addJavascriptInterface(this, "__MV_MASTER_INJECTION__")
        return webView
    }

    /**
     * Splits an OkHttp MediaType into [mime, charset name] for the WebView APIs. Example:
     * application/json; charset=utf-8 gives [application/json, UTF-8]; null gives [text/html,
     * UTF-8].
     */
    private fun resolveContentType(type: MediaType?): Array<String> {
        val contentType: String
        var encoding = "UTF-8"
        if (type != null) {
            contentType = type.type + "/" + type.subtype
            encoding = type.charset()?.name() ?: "UTF-8"
        } else {
            contentType = "text/html"
        }
        return arrayOf(contentType, encoding)
    }

    /**
     * The script stores the lyrics endpoint on the bridge object and wraps XMLHttpRequest. open
     * remembers the URL, and send reports the body to customAjax only when that URL equals the
     * endpoint exactly, then sends normally. getAudioUrl uses the same playurl fallback as
     * fetchAudio.
     */
    private fun getInjectionScript(): String {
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

    /**
     * cb is called only from the WebView client callbacks below, and the intercepted flag limits
     * it to one call.
     */
    private fun getLyrics(
        url: String,
        doc: Document,
        contentType: Array<String>,
        cb: (Result<String, Throwable>) -> Unit
    ) {

        // Injection runs on the caller's thread before posting, so a page without a head throws
        // into fetchAudio's try rather than on the main thread.
        injectScript(doc)

        // A WebView must be created and loaded on the main thread, so the rest is posted to the
        // main looper.
        Handler(Looper.getMainLooper()).post {
            val webView = createWebView()
            webView.webViewClient = object : WebViewClient() {

                // A crashed or killed renderer fails the parse and drops this WebView, so the app
                // process keeps running.
                override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                    if (!intercepted) {
                        intercepted = true
                        cb(Result(DefaultBusinessException()))
                    }
                    view?.destroy()
                    return true
                }

                // WebView calls this on a background thread for each resource; only the first
                // request whose URL equals ajaxUrl, ignoring case, is taken over.
                override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                    if (!intercepted && ajaxUrl != null) {
                        if (ajaxUrl.contentEquals(request.url.toString(), true)) {
                            try {
                                // This request thread waits while the lyrics POST runs; the page
                                // then receives the same JSON as if its own request had gone out.
                                val result = requestLyrics()
                                cb(Result(result.first))
                                intercepted = true
                                return result.second
                            } catch (t: Throwable) {
                                // On failure intercepted is still set, so no later request is
                                // taken over, and super's result is returned for this one.
                                cb(Result(DefaultBusinessException()))
                                intercepted = true
                            } finally {
                                // The lyrics are delivered, so the WebView is no longer needed.
                                Handler(Looper.getMainLooper()).post { view.destroy() }
                            }
                        }
                    }
                    return super.shouldInterceptRequest(view, request)
                }
            }
            // The original page URL serves as the base, so relative resources and the page's XHR
            // resolve against the share page; contentType supplies the MIME type and encoding.
            webView.loadDataWithBaseURL(
                url, doc.toString(), contentType[0], contentType[1], null
            )
        }
    }

    /**
     * Appends the script to the end of the first head element, so it runs before any script in the
     * body; with no head element it throws.
     */
    private fun injectScript(doc: Document) {
        val head = doc.getElementsByTag("head")
        head.ifEmpty {
            throw RuntimeException("injectJs")
        }
        head[0].append(getInjectionScript())
    }

    /**
     * Repeats the page's lyrics POST outside the WebView, using a new OkHttpClient and the body
     * captured by customAjax. It throws if no body was captured or the response has none. Both
     * [{"data":{"lyric":"x"}}] and {"0":{"data":{"lyric":"x"}}} yield "x".
     */
    private fun requestLyrics(): Pair<String, WebResourceResponse> {
        val ajaxBody = ajaxBody
        ajaxBody ?: throw RuntimeException("")

        val client = OkHttpClient().newBuilder().build()
        val mediaType = "application/x-www-form-urlencoded".toMediaTypeOrNull()
        val body = ajaxBody.toRequestBody(mediaType)

        val request = Request.Builder()
            .url("https://node.kg.qq.com/webapp/proxy")
            .method("POST", body)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .build()
        val response = client.newCall(request).execute()

        val lyricsBody = response.body ?: throw RuntimeException("")
        val json = lyricsBody.string()
        val obj = try {
            JSONArray(json).getJSONObject(0)
        } catch (t: Throwable) {
            JSONObject(json).getJSONObject("0")
        }
        val lyrics = obj.getJSONObject("data").getString("lyric")

        // The response is rebuilt from the string already read, because string() consumes the body
        // stream; it is re-encoded in the response charset, or UTF-8 when none is given.
        val (contentType, encoding) = resolveContentType(lyricsBody.contentType())
        val charset = Charset.forName(encoding)

        val jsonByte = json.toByteArray(charset)
        val jsonInputStream = ByteArrayInputStream(jsonByte)

        return Pair(lyrics, WebResourceResponse(contentType, encoding, jsonInputStream))
    }

    /**
     * The page is fetched with NetworkManager's shared client. Exceptions thrown synchronously map
     * to messages: IOException means a network failure, JSONException a bad page, and any other an
     * unparseable URL. The WebView stage reports through its own callback instead.
     */
    private fun fetchAudio(url: String, useWebview: Boolean, cb: (Result<NetworkAudio, Throwable>) -> Unit) {
        try {
            val req = Request.Builder().url(url).build()
            val resp = NetworkManager.getOkHttpClient().newCall(req).execute()
            val body = resp.body ?: throw Exception()

            val doc = Jsoup.parse(body.string())
            val scripts = doc.getElementsByTag("script")
            for (element in scripts) {
                val text = element.data()
                // Only the first script whose text starts exactly with window.__DATA__ is used; if
                // none matches, the parse fails after the loop.
                if (text.startsWith("window.__DATA__")) {
                    // Takes everything from the first { to the last } inclusive: window.__DATA__ =
                    // {"detail":{...}}; yields {"detail":{...}}.
                    val json =
                        text.substring(text.indexOf("{"), text.lastIndexOf("}") + 1)
                    val detail = JSONObject(json).getJSONObject("detail")
                    // optString gives "" when playurl is absent, so the fallback covers a missing
                    // value as well as an empty one; getString throws JSONException if
                    // playurl_video is also absent.
                    var audioUrl = detail.optString("playurl")

                    if (audioUrl.isEmpty()) {
                        audioUrl = detail.getString("playurl_video")
                    }

                    // Missing or non-numeric segment bounds are passed on as -1.
                    val start = detail.optInt("segment_start", -1)
                    val end = detail.optInt("segment_end", -1)
                    val title = detail.optString("song_name")
                    val name = detail.optString("kg_nick")
                    val cover = detail.optString("cover")

                    // Without the WebView, lyrics stay empty and cb runs on this worker thread.
                    if (!useWebview) {
                        val audio = NetworkAudio(audioUrl, title, name, cover, "", true, start, end)
                        cb(Result(audio))
                        return
                    }

                    val contentType = resolveContentType(body.contentType())
                    // Any failure from the WebView stage, including a crashed renderer, is
                    // reported as the unparseable-URL error, not the original cause.
                    getLyrics(url, doc, contentType) { result ->
                        try {
                            val lyrics = result.getOrThrow()
                            val audio = NetworkAudio(audioUrl, title, name, cover, lyrics, true, start, end)
                            cb(Result(audio))
                        } catch (t: Throwable) {
                            cb(Result(BusinessException("不能解析的网址")))
                        }
                    }
                    // Returns without calling cb; the WebView callbacks deliver the result later.
                    return
                }
            }
            cb(Result(BusinessException("不能解析的网址")))

        } catch (t: IOException) {
            cb(Result(BusinessException("下载失败, 请检查网络连接")))
        } catch (t: JSONException) {
            cb(Result(BusinessException("下载失败，输入的网址不正确")))
        } catch (t: Exception) {
            cb(Result(BusinessException("不能解析的网址")))
        }
    }

}
