/*
 * Turns a shared music link into a NetworkAudio with stream URL, title, artist, cover, a validity
 * flag and optionally lyrics, and reports it through a callback from a background coroutine. For a
 * link to a song page, the page is scraped for a JSON object embedded in a script. Lyrics then
 * come from loading that page, with an injected script, in an off-screen WebView. There the page's
 * lyrics request is intercepted and fetched natively, or a lyric is read from the page's local
 * storage. Other links take a chain of three HTTP calls whose last response carries Base64 lyrics.
 * The bridge methods and the WebView client share the lyricsUrl, cachedLyric and lyricsLoaded
 * fields on this instance.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import tv.solrozo.base.BusinessException
import tv.solrozo.base.DefaultBusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.http.awaitResponse
import tv.solrozo.base.utils.Result

class KuGouParser(context: Context) : MusicUrlParser(context) {

    /**
     * Both the injected XHR hook and shouldInterceptRequest compare URLs against this prefix, so
     * changing it changes which request is reported and which is answered natively.
     */
    private val lyricsApiUrl = "https://m3ws.kugou.com/api/v1/krc/get_lyrics"

    /**
     * Body that the page passed to its lyrics XHR, as reported by customAjax.
     */
    private var requestBody: String? = null
    /**
     * Full lyrics request URL reported by page script; fetchLyricAndResponse throws if it is still
     * null when the intercepted request arrives.
     */
    private var lyricsUrl: String? = null
    /**
     * Raw local-storage value stored under the song's lyric key; onPageFinished reads
     * data.data.lrc from it.
     */
    private var cachedLyric: String? = null

    /**
     * Set once the interception or renderer-loss path has delivered a result or a failure, so
     * those paths do not call back a second time.
     */
    private var lyricsLoaded = false

    /**
     * Single slot: createWebView destroys whatever it holds before making a new view.
     */
    private var webView: WebView? = null

    /**
     * Builds a random 36-character string in the 8-4-4-4-12 hex grouping of a UUID from eight
     * four-digit groups; no version or variant bits are set.
     */
    fun generateUuid(): String {
        return "${randomHex()}${randomHex()}-${randomHex()}-${randomHex()}-${randomHex()}-${randomHex()}${randomHex()}${randomHex()}"
    }

    /**
     * Adding 65536 forces a five-digit hex number whose leading 1 is then dropped, giving exactly
     * four zero-padded digits; for example nextInt 255 gives 65791, hex 100ff, result 00ff.
     */
    fun randomHex() = (65536 + Random.nextInt(65536)).toString(16).substring(1)

    // Reads the cached lyric from local storage and hooks XHR so the page's lyrics request is reported back
    fun buildInjectScript(hash: String): String {
        // Appended to the head, the script runs as the page parses. A stored value under
        // kg_lyric_<hash> goes to getCacheLyric, and the API prefix is set on the bridge object
        // for the hook to read. open and send are wrapped so that any request whose URL starts
        // with that prefix is reported to customAjax and then sent unchanged. getAudioUrl falls
        // back to playurl_video when playurl is empty.
        return """<script language="JavaScript">
            var key = "kg_lyric_$hash";
            try{
                var localStorage = window.localStorage;
                var value = localStorage.getItem(key);
                if(value != null){
                    __MV_MASTER_INJECTION__.getCacheLyric(value);
                }
            }catch(err){
            }
    
    __MV_MASTER_INJECTION__.lyricsUrl = "${lyricsApiUrl}";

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
        if (this.url.startsWith(__MV_MASTER_INJECTION__.lyricsUrl)) {
            __MV_MASTER_INJECTION__.customAjax(this.url, body);
        }
        this.reallySend(body);
    };
</script>"""
    }

    @JavascriptInterface
    fun customAjax(url: String?, body: String?) {
        lyricsUrl = url
        requestBody = body
    }

    @JavascriptInterface
    fun getCacheLyric(value: String?) {
        cachedLyric = value
    }

    /**
     * Must run on the main thread, which getLyrics ensures by posting to the main looper. Clearing
     * history, cache, cookies and all web storage starts each load without state from a previous
     * parse. Registering this instance under __MV_MASTER_INJECTION__ is what routes the injected
     * script's calls to customAjax and getCacheLyric.
     */
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun createWebView(): WebView {
        webView?.destroy()

        webView = WebView(context)
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true
        webView?.settings?.databaseEnabled = true
        webView?.settings?.loadsImagesAutomatically = false
        webView?.settings?.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

        webView?.addJavascriptInterface(this, "__MV_MASTER_INJECTION__")

        webView?.clearHistory()
        webView?.clearCache(true)
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        WebStorage.getInstance().deleteAllData()

        return webView!!
    }

    /**
     * Splits an OkHttp media type into a WebView mime type and charset, defaulting each.
     * "application/json; charset=utf-8" gives ["application/json", "UTF-8"], a type without a
     * charset keeps "UTF-8", and null gives ["text/html", "UTF-8"].
     */
    private fun getContentTypeAndCharset(mediaType: MediaType?): Array<String> {
        var type = "text/html"
        var charset = "UTF-8"
        if (mediaType != null) {
            type = mediaType.type + "/" + mediaType.subtype
            val cs = mediaType.charset()
            if (cs != null) {
                charset = cs.name()
            }
        }

        return arrayOf(type, charset)
    }

    /**
     * Repeats the page's lyrics request as a blocking GET to lyricsUrl, so it must stay off the
     * main thread. Returns the lrc string and a WebResourceResponse that replays the same body
     * text to the page. A missing URL, a missing body or unparseable JSON raise RuntimeException,
     * and a data object without lrc raises JSONException.
     */
    private fun fetchLyricAndResponse(): Pair<String, WebResourceResponse> {
        if (lyricsUrl == null) throw RuntimeException("")

        // Built fresh on each call rather than taken from NetworkManager.
        val client = OkHttpClient().newBuilder().build()

        val headers = arrayOf(
            "Content-Type" to "application/x-www-form-urlencoded"
        )

        val requestBuilder = Request.Builder()
            .url(lyricsUrl!!)
            .method("GET", null)

        headers.forEach {
            requestBuilder.addHeader(it.first, it.second)
        }

        val request = requestBuilder.build()
        val response: Response = client.newCall(request).execute()
        val responseBody: ResponseBody? = response.body

        if (responseBody != null) {
            // string() consumes the body, so the text is kept and re-encoded below for the page
            // instead of being read twice.
            val responseStr = responseBody.string()
            val data: JSONObject
            try {
                data = JSONObject(responseStr).getJSONObject("data")
            } catch (e: Throwable) {
                throw RuntimeException("")
            }
            val lrc: String = data.getString("lrc")

            val (mimeType, charset) = getContentTypeAndCharset(responseBody.contentType())

            // Re-encodes with the charset the server declared (UTF-8 when none), so the page
            // decodes the bytes as it would the original response.
            val stream = ByteArrayInputStream(responseStr.toByteArray(Charset.forName(charset)))

            return Pair(lrc, WebResourceResponse(mimeType, charset, stream))
        } else {
            throw RuntimeException("")
        }
    }

    /**
     * Fetches a page with a desktop User-Agent and parses the object literal in the first script
     * that contains var dataFromSmarty, cut from its first { to its last } inclusive. When no
     * script matches, it throws JSONException; a missing body throws RuntimeException.
     */
    @Throws(JSONException::class, IOException::class)
    fun fetchSmartyData(url: String): JSONObject {
        val client = NetworkManager.okHttpClient()

        val headers = arrayOf(
            "User-Agent" to "Mozilla/5.0 AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36"
        )

        val requestBuilder = Request.Builder()
            .url(url)

        headers.forEach {
            // Removing first leaves exactly one value for the header, even if the builder already
            // held one.
            requestBuilder.removeHeader(it.first)
            requestBuilder.addHeader(it.first, it.second)
        }
        val request = requestBuilder.build()
        val response = client.newCall(request).execute()

        val resource = response.body
        resource ?: throw RuntimeException()

        val document = Jsoup.parse(resource.string())
        val body = document.getElementsByTag("script")

        body.forEach {
            val scriptContent = it.data()
            if (scriptContent.contains("var dataFromSmarty")) {
                val jsonString = scriptContent.substring(scriptContent.indexOf("{"), scriptContent.lastIndexOf("}") + 1)
                return JSONObject(jsonString)
            }
        }

        throw JSONException("")
    }

    override fun parse(url: String, parseLyrics: Boolean, callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        // Only links containing song.html take the page-scrape and WebView path; every other input
        // goes to parseKG.
        if (!url.contains("song.html")) {
            parseKG(url, parseLyrics, callback)
            return
        }

        // All work here, including blocking execute calls, runs on the Default dispatcher. When
        // lyrics are requested, the callback arrives later from WebView client methods instead.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val extractedUrl = extractUrl(url)

                val client = NetworkManager.okHttpClient()

                // A mobile Safari User-Agent is sent for this page, whose script holds var
                // phpParam.
                val headers = arrayOf(
                    "User-Agent" to "Mozilla/5.0 (iPhone; CPU iPhone OS 16_6 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/16.6 Mobile/15E148 Safari/604.1"
                )

                val requestBuilder = Request.Builder()
                    .url(extractedUrl)

                headers.forEach {
                    requestBuilder.removeHeader(it.first)
                    requestBuilder.addHeader(it.first, it.second)
                }
                val request = requestBuilder.build()
                val response = client.newCall(request).execute()

                val resource = response.body
                resource ?: throw RuntimeException()

                val document = Jsoup.parse(resource.string())
                val body = document.getElementsByTag("script")

                var jSong: JSONObject? = null
                for (it in body) {
                    val scriptContent = it.data()
                    // The literal is cut just before its share_subtype key and closed by hand. For
                    // {"hash":"x","imgurl":"y","share_subtype":1}, the end index lands on the
                    // comma before "share_subtype", giving {"hash":"x","imgurl":"y" plus the
                    // appended }. Every field read below must therefore come before share_subtype.
                    if (scriptContent.contains("var phpParam")) {
                        val jsonString = scriptContent.substring(
                            scriptContent.indexOf("{"),
                            scriptContent.lastIndexOf("share_subtype") - 2
                        )
                        jSong = JSONObject("$jsonString}")
                        break
                    }
                }

                // When no script matches, the RuntimeException is reported through the generic
                // Exception branch.
                jSong ?: throw RuntimeException()

                val detail = jSong.getJSONObject("song_info").getJSONObject("data")
                // A song counts as valid only when its error field is an empty string.
                val isSongValid = detail.getString("error").let { it == null || it.isEmpty() }
                val hash = jSong.getString("hash")
                val audioUrl = detail.getString("url")
                val audioTitle = detail.getString("songName")
                val audioArtist = detail.getString("author_name")
                val coverUrl = jSong.getString("imgurl")

                // Without lyrics, the result goes out here with an empty lyric string and no
                // WebView is created.
                if (!parseLyrics) {
                    callback(
                        Result.success(
                            NetworkAudio(
                                audioUrl, audioTitle, audioArtist,
                                coverUrl, "", isSongValid, -1, -1
                            )
                        )
                    )
                    return@launch
                }

                // The scraped page is reloaded in the WebView with its original mime type and
                // charset.
                val (mimeType, charset) = getContentTypeAndCharset(resource.contentType())

                // This callback may run after the coroutine has finished. A failure inside it is
                // reported with the generic unparseable-link message rather than its cause.
                getLyrics(hash, audioUrl, document, arrayOf(mimeType, charset)) {
                    try {
                        val lrc: String = it.getOrThrow()

                        callback(
                            Result.success(
                                NetworkAudio(
                                    audioUrl, audioTitle, audioArtist,
                                    coverUrl, lrc, isSongValid, -1, -1
                                )
                            )
                        )
                    } catch (e: Throwable) {
                        callback(Result.failure(BusinessException("不能解析的网址")))
                    }
                }
            } catch (e: IOException) {
                // Each failure class maps to a fixed BusinessException: I/O errors, JSON errors
                // and anything else each get their own message, while a BusinessException is
                // passed on as is.
                e.printStackTrace()
                callback(Result.failure(BusinessException("下载失败, 请检查网络连接")))
            } catch (e: BusinessException) {
                callback(Result.failure(e))
            } catch (e: JSONException) {
                e.printStackTrace()
                callback(Result.failure(BusinessException("下载失败，输入的网址不正确")))
            } catch (e: Exception) {
                e.printStackTrace()
                callback(Result.failure(BusinessException("不能解析的网址")))
            }
        }.start()
    }

    /**
     * The Document is changed in place and later serialized by getLyrics; a page with no head
     * element fails with RuntimeException("injectJs").
     */
    fun injectScript(document: Document, hash: String) {

        val heads = document.getElementsByTag("head")
        if (heads.isEmpty()) {
            throw RuntimeException("injectJs")
        }

        val head = heads[0]
        val script = buildInjectScript(hash)
        head.append(script)
    }

    private fun getLyrics(
        hash: String, url: String, document: Document, ss: Array<String>,
        callback: (Result<String, Throwable>) -> Unit
    ) {
        // Injection happens on the calling coroutine thread. Only the WebView work is posted to
        // the main looper, where the WebView must be created and driven.
        injectScript(document, hash)

        Handler(Looper.getMainLooper()).post {
            val view = createWebView()

            view.webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Cached path: when the script found a stored lyric, data.data.lrc is
                    // delivered once the page finishes. A value that fails to parse is ignored,
                    // leaving the interception path to answer.
                    if (!cachedLyric.isNullOrEmpty()) {
                        try {
                            val lrc = JSONObject(cachedLyric!!).getJSONObject("data")
                                .getJSONObject("data").getString("lrc")
                            callback(Result.success(lrc))
                            lyricsLoaded = true
                        } catch (e: Exception) {
                        }
                    }
                }

                // A crashed or killed renderer fails the parse and drops this WebView, so the app
                // process keeps running.
                override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
                    // Failure is reported only if no result has gone out yet; returning true tells
                    // WebView that the app handled the loss.
                    if (!lyricsLoaded) {
                        lyricsLoaded = true
                        callback(Result.failure(DefaultBusinessException()))
                    }
                    view?.destroy()
                    return true
                }

                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    // Only the first matching lyrics request is served here; after any result,
                    // lyricsLoaded is true and later matches load normally. WebView calls this
                    // method off the main thread, so the blocking fetch is allowed.
                    if (!lyricsLoaded && request.url.toString().startsWith(lyricsApiUrl)) {
                        var lrc: String?
                        var response: WebResourceResponse
                        try {
                            val pair = fetchLyricAndResponse()
                            lrc = pair.first
                            response = pair.second

                            callback(Result.success(lrc))
                            lyricsLoaded = true

                            // Returning the native response gives the page the same lyrics JSON it
                            // asked for.
                            return response
                        } catch (e: Throwable) {
                            // On failure, the error is reported and the request falls through to
                            // WebView's own loading.
                            callback(Result.failure(DefaultBusinessException()))
                            lyricsLoaded = true
                        }
                    }

                    return super.shouldInterceptRequest(view, request)
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    if (request?.url.toString().startsWith("kugou://")) {
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            // The audio URL serves as the base URL, so relative links in the page resolve against
            // it; mime type and charset come from the page response.
            view.loadDataWithBaseURL(url, document.toString(), ss[0], ss[1], null)
        }
    }

    // Cuts the link out of shared text that ends with the KuGou share marker
    private fun extractUrl(url: String): String {
        return if (url.startsWith("https://") || url.startsWith("http://")) {
            url
        } else if (url.contains("（@酷狗音乐）")) {
            url.substring(url.indexOf("http"), url.indexOf("（@酷狗音乐）"))
        } else {
            url
        }
    }

    /**
     * Runs three chained calls. The share link's final request URL supplies sign, data and
     * channelId; listenGetData returns the opus URL, metadata, opusId and idToken; and lrc_context
     * returns Base64 lyrics, decoded as UTF-8. parseLyrics is not read here, so lyrics are always
     * fetched, and isSongValid stays true.
     */
    fun parseKG(url: String, parseLyrics: Boolean, callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                var isSongValid = true
                val extractedUrl = extractUrl(url)

                val client = NetworkManager.okHttpClient()

                val headers = arrayOf(
                    "User-Agent" to "Mozilla/5.0 AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.141 Safari/537.36"
                )

                var requestBuilder = Request.Builder()
                    .url(extractedUrl)
                headers.forEach {
                    requestBuilder.removeHeader(it.first)
                    requestBuilder.addHeader(it.first, it.second)
                }
                var request = requestBuilder.build()
                val call: Call = client.newCall(request)
                var response = call.awaitResponse()

                // response.request is the last request OkHttp sent, so when redirects were
                // followed its URL is the target that carries the query parameters read below.
                val signUrl = response.request.url
                // Only the URL is needed, so the body is closed unread to release the connection.
                response.body?.close()

                // If any of the three parameters is missing, the RuntimeException is reported
                // through the generic Exception branch.
                val sign = signUrl.queryParameter("sign") ?: throw RuntimeException()
                val data = signUrl.queryParameter("data") ?: throw RuntimeException()
                val channelId = signUrl.queryParameter("channelId") ?: throw RuntimeException()

                val url1 = "https://acsing.service.kugou.com/sing7/web/jsonp/cdn/opus/listenGetData?data=$data&sign=$sign&channelId=$channelId"

                requestBuilder = Request.Builder()
                    .url(url1)
                headers.forEach {
                    requestBuilder.removeHeader(it.first)
                    requestBuilder.addHeader(it.first, it.second)
                }
                request = requestBuilder.build()

                response = client.newCall(request).awaitResponse()

                var responseBody = (response.body ?: throw RuntimeException()).string()

                var jsonObj = JSONObject(responseBody)
                var detail = jsonObj.getJSONObject("data")
                val audioUrl = detail.getString("opusUrl")
                val games = detail.getInt("opusId")
                val idToken = detail.getString("idToken")
                // Title, artist and cover use optString and become empty strings when absent,
                // while the opus URL, id and token are required.
                val audioTitle = detail.optString("opusName")
                val audioArtist = detail.optString("authorName")
                val coverUrl = detail.optString("albumUrl")

                // The idToken from the previous response is passed as the sign for the lyric
                // request.
                val url2 = "https://acsing.service.kugou.com/sing7/web/jsonp/opus/web/lrc_context?opusId=$games&sign=$idToken"

                requestBuilder = Request.Builder()
                    .url(url2)
                headers.forEach {
                    requestBuilder.removeHeader(it.first)
                    requestBuilder.addHeader(it.first, it.second)
                }
                request = requestBuilder.build()

                response = client.newCall(request).awaitResponse()

                responseBody = (response.body ?: throw RuntimeException()).string()

                jsonObj = JSONObject(responseBody)
                detail = jsonObj.getJSONObject("data")
                val lyrics = detail.getString("content")
                // Malformed Base64 throws IllegalArgumentException, which ends in the generic
                // Exception branch.
                val lyricsBytes = Base64.decode(lyrics, Base64.DEFAULT)
                val decodedLyrics = String(lyricsBytes, StandardCharsets.UTF_8)

                callback(
                    Result.success(
                        NetworkAudio(
                            audioUrl, audioTitle, audioArtist,
                            coverUrl, decodedLyrics, isSongValid, -1, -1
                        )
                    )
                )
            } catch (e: IOException) {
                // Same message mapping as parse, but without printing stack traces.
                callback(Result.failure(BusinessException("下载失败, 请检查网络连接")))
            } catch (e: BusinessException) {
                callback(Result.failure(e))
            } catch (e: JSONException) {
                callback(Result.failure(BusinessException("下载失败，输入的网址不正确")))
            } catch (e: Exception) {
                callback(Result.failure(BusinessException("不能解析的网址")))
            }
        }
    }
}
