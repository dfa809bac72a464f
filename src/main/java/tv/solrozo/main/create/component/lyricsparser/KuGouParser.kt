/*
 * Resolves a music share link or share text into a NetworkAudio on a worker thread. getHttpUrl
 * extracts the link, and getDataFromSmartyScriptJson reads the page's dataFromSmarty JSON to get
 * hash and album_id. Those values are passed to the play/getdata API, whose data object supplies
 * the play URL, metadata and lyrics. Network, JSON and other failures are each turned into a
 * BusinessException passed to the callback.
 */
package tv.solrozo.main.create.component.lyricsparser

import android.content.Context
import java.io.IOException
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import tv.solrozo.base.BusinessException
import tv.solrozo.base.Result
import tv.solrozo.main.create.mv.model.NetworkAudio
import tv.solrozo.network.NetworkManager

/**
 * 解析酷狗音乐的分享链接
 */
class KuGouParser(context: Context) : MusicUrlParser(context) {

    override fun parse(
        url: String,
        parseLyrics: Boolean,
        callback: (Result<NetworkAudio, Throwable>) -> Unit
    ) {
        // The blocking network calls run on a new thread, and the callback is invoked from that
        // thread.
        Thread {
            try {
                // getString throws JSONException if hash or album_id is missing, which gives the
                // wrong-URL message.
                val json = getDataFromSmartyScriptJson(getHttpUrl(url))
                val request = Request.Builder()
                    .url("https://wwwapi.kugou.com//yy/index.php?r=play/getdata&hash=${json.getString("hash")}&mid=1&album_id=${json.getString("album_id")}")
                    .method("GET", null)
                    .build()
                val response = NetworkManager.okHttpClient.newCall(request).execute()
                val body = response.body ?: throw RuntimeException()
                val `object` = JSONObject(body.string())
                val data = `object`.getJSONObject("data")
                val playUrl = data.getString("play_url")
                val text = data.optString("song_name")
                val author = data.optString("author_name")
                val backgroundUrl = data.optString("img")
                // Lyrics are read from the same response whatever the value of parseLyrics, and a
                // missing "lyrics" key throws JSONException.
                val lyricsContent = data.getString("lyrics")
                val audio = NetworkAudio(
                    playUrl, text, author, backgroundUrl, lyricsContent
                )
                callback(Result(audio))
            } catch (e: IOException) {
                callback(Result(BusinessException("下载失败, 请检查网络连接")))
            } catch (e: JSONException) {
                callback(Result(BusinessException("下载失败，输入的网址不正确")))
            } catch (e: Exception) {
                callback(Result(BusinessException("不能解析的网址")))
            }
        }.start()
    }

    private fun getHttpUrl(url: String): String {
        var url = url
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            if (url.endsWith("（@酷狗音乐）")) {
                url = url.substring(url.indexOf("http"), url.indexOf("（@酷狗音乐）"))
            }
        }
        return url
    }

    /**
     * Uses the first script containing the marker and keeps the span from its first "{" to its
     * last "}". If no script matches, it throws JSONException.
     */
    private fun getDataFromSmartyScriptJson(url: String): JSONObject {
        val request = Request.Builder()
            .url(url)
            .build()
        val response = NetworkManager.okHttpClient.newCall(request).execute()
        val body = response.body ?: throw RuntimeException()
        val doc = Jsoup.parse(body.string())
        val elements = doc.getElementsByTag("script")
        for (e in elements) {
            val data = e.data()
            if (data.contains("var dataFromSmarty")) {
                val jsonHtml = data.substring(data.indexOf("{"), data.lastIndexOf("}") + 1)
                return JSONObject(jsonHtml)
            }
        }
        throw JSONException("")
    }


}
