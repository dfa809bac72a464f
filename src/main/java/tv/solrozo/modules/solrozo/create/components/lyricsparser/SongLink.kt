/*
 * Wraps a URL whose LinkType was detected and hands parsing to that type's parser, in both
 * callback and suspend forms.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser

import android.content.Context
import kotlin.coroutines.suspendCoroutine
import tv.solrozo.base.utils.Result
import tv.solrozo.base.utils.deliverResult

class SongLink private constructor(
    val url: String,
    val linkType: LinkType
) {
    companion object {
        /**
         * Create a SongLink object from a supported URL
         */
        fun fromUrl(url: String): SongLink? {
            return detectType(url)?.let {
                SongLink(
                    url,
                    it
                )
            }
        }

        /**
         * Check if the url is supported
         */
        private fun detectType(url: String): LinkType? {
            // The first LinkType entry, in declaration order, whose checker accepts the URL wins;
            // if none does, fromUrl returns null.
            return LinkType.entries.firstOrNull { it.urlChecker.isValidUrl(url) }
        }
    }

    fun getDetectedHint(): String {
        return "已经检测到下面的歌曲链接，请点击导入音乐。"
    }

    /**
     * Bridges the callback into a coroutine, so the parser must call back only once, since a
     * continuation can be resumed only once.
     */
    suspend fun parse(context: Context, requireSegment: Boolean): NetworkAudio {
        return suspendCoroutine { cont ->
            parseWithCallback(context, requireSegment) { cont.deliverResult(it) }
        }
    }

    /**
     * Parse the song link and get the song info
     */
    fun parseWithCallback(context: Context, requireSegment: Boolean, callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        // A fresh parser is built for each call.
        val parser = linkType.parser.invoke(context)
        parser.parse(url, requireSegment, callback)
    }

}
