/*
 * Turns a shared music link into a NetworkAudio with stream URL, title, singer, cover and lyrics,
 * and reports either that or a BusinessException through the callback. parse first trims share
 * text down to the bare link with getHttpUrl. It then fetches the page up to ten times through
 * repeatRequestSsrFirstPageDataDocument, until a script carrying window.__ssrFirstPageData__
 * appears. getSsrFirstPageData cuts the JSON object out of that script, and the first songList
 * entry supplies the fields. getLyric then makes a second request for the lyric text by song id;
 * the callback always runs on the worker thread.
 */
package tv.solrozo.main.create.component.lyricsparser

import android.content.Context
import android.text.Html

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

import okhttp3.Request

import tv.solrozo.base.BusinessException
import tv.solrozo.base.Result
import tv.solrozo.main.create.mv.model.NetworkAudio
import tv.solrozo.network.NetworkManager

class QQMusicParser(context: Context) : MusicUrlParser(context) {
    override fun parse(url: String, parseLyrics: Boolean, callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        // The network calls below block, so all work runs on a new Thread rather than on the
        // caller's thread.
        Thread {
            try {
                val httpUrl = getHttpUrl(url)
                // 反复尝试获取资料，直到最大尝试次数，最大尝试期间加入了延时
                var ssrFirstPageDataProvisionally: String? = null
                // A null document, from a failed request or a page without the marker script,
                // simply moves on to the next attempt; the 100 ms pause happens only after a
                // document was fetched.
                for (i in 0..9) {
                    val doc = repeatRequestSsrFirstPageDataDocument(httpUrl)
                    if (doc != null) {
                        ssrFirstPageDataProvisionally = getSsrFirstPageData(doc)
                        Thread.sleep(100)
                        if (ssrFirstPageDataProvisionally != null) {
                            // Only the first songList entry is used; a missing songList or an
                            // empty array throws JSONException, which leaves the loop at once with
                            // the wrong-URL error instead of retrying.
                            val jsonObject = JSONObject(ssrFirstPageDataProvisionally).getJSONArray("songList").getJSONObject(0)
                            // A missing singer array is tolerated, and the name falls back to an
                            // empty string rather than failing the whole parse.
                            var singerName = try {
                                jsonObject.getJSONArray("singer").getJSONObject(0).optString("name")
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                ""
                            }
                            // This default is kept when no img has class bg__img; if several do,
                            // the last one wins because forEach keeps overwriting.
                            var coverUrl = "https://y.qq.com/favicon.ico"
                            doc.getElementsByTag("img").forEach {
                                if (it.hasClass("bg__img")) {
                                    coverUrl = it.attr("src")
                                }
                            }
                            // url and id are required, since getString and getLong throw
                            // JSONException when they are missing, while title falls back to an
                            // empty string through optString.
                            val audioUrl = jsonObject.getString("url")
                            val songName = jsonObject.optString("title")
                            // Lyrics are fetched synchronously here, so a network failure in this
                            // second request is reported as a network error even though the page
                            // itself parsed.
                            val lyric = getLyric(jsonObject.getLong("id"))
                            callback.invoke(
                                Result(
                                    NetworkAudio(
                                        audioUrl,
                                        songName,
                                        singerName,
                                        coverUrl,
                                        lyric
                                    )
                                )
                            )
                            // Leaves the thread lambda so the failure callback after the loop is
                            // not also invoked.
                            return@Thread
                        }
                    }
                }
                callback(Result(BusinessException("下载失败，请重试")))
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
        return if (!url
                .startsWith("https://c.y.qq.com") && !url
                .startsWith("http://c.y.qq.com")
        ) {
            if (url.endsWith(" @QQ音乐")) {
                // 去掉分享文本中链接前的文字和 " @QQ音乐" 后缀，只保留链接
                url.substring(url.indexOf("http"), url.indexOf(" @QQ音乐"))
            } else {
                url
            }
        } else {
            url
        }
    }

    /**
     * Returns the parsed page only when one of its scripts contains window.__ssrFirstPageData__.
     * Any failure, including a null body, is swallowed and yields null so that parse's loop can
     * try again.
     */
    private fun repeatRequestSsrFirstPageDataDocument(httpUrl: String): Document? {
        try {
            val request = Request.Builder().url(httpUrl).build()
            val body = NetworkManager.okHttpClient.newCall(request).execute().body()
            if (body != null) {
                val doc = Jsoup.parse(body.string())
                doc.getElementsByTag("script").forEach {
                    if (it.data().contains("window.__ssrFirstPageData__")) {
                        return doc
                    }
                }
            } else {
                throw RuntimeException()
            }
        } catch (e: Throwable) {
            // ignored
        }
        return null
    }

    /**
     * Takes the text from the first "{" to the last "}" of the first matching script, so
     * "window.__ssrFirstPageData__ = {\"a\":1};" yields "{\"a\":1}".
     */
    private fun getSsrFirstPageData(document: Document): String? {
        document.getElementsByTag("script").forEach {
            val data = it.data()
            if (data.contains("window.__ssrFirstPageData__")) {
                val start = data.indexOf("{")
                val end = data.lastIndexOf("}")
                return data.substring(start, end + 1)
            }
        }
        return null
    }

    /**
     * 返回歌词。歌词以换行和"["，做一下简单分割
     */
    private fun getLyric(songId: Long): String {
        // The query string and browser-style headers are fixed values; only the song id changes
        // from call to call.
        val request = Request.Builder()
            .url(
                "https://c.y.qq.com/lyric/fcgi-bin/fcg_query_lyric_yqq.fcg?" +
                        "nobase64=1&musicid=$songId&-=jsonp1&g_tk_new_20200303=&g_tk=&loginUin=&" +
                        "hostUin=0&format=json&inCharset=utf8&outCharset=utf-8&notice=0&platform=yqq.json&needNewCode=0"
            )
            .method("GET", null)
            .addHeader(
                "user-agent",
                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.122 Safari/537.36"
            )
            .addHeader("origin", "https://y.qq.com")
            .addHeader("referer", "https://y.qq.com/portal/search.html").build()
        val body = NetworkManager.okHttpClient.newCall(request).execute().body()
        if (body != null) {
            val jsonObject = JSONObject(body.string())
            // HTML entities are decoded, then a newline goes before every "[" so each bracketed
            // tag starts its own line: "[00:01]a[00:02]b" becomes "\n[00:01]a\n[00:02]b".
            val lyric = Html.fromHtml(jsonObject.getString("lyric"), 0).toString().replace("[", "\n[")
            // Drops the newline added before a leading "[", so the result does not begin with an
            // empty line.
            return if (lyric.indexOf('\n') == 0) {
                lyric.substring(1)
            } else {
                lyric
            }
        }
        // A null body throws here, and parse's general handler turns that into the unparseable-URL
        // error.
        throw RuntimeException()
    }
}
