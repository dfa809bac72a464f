/*
 * Holds a URL together with the first LinkType whose checker accepts it. Construction goes only
 * through createSongLink, which returns null for unrecognised links. parse builds a fresh parser
 * from the Context on each call and delegates to it.
 */
package tv.solrozo.main.create.component.lyricsparser

import android.content.Context

import tv.solrozo.base.Result
import tv.solrozo.main.create.mv.model.NetworkAudio

class SongLink private constructor(
    val url: String, val linkType: LinkType
) {
    companion object {
        /**
         * Checks entries in declaration order, so a URL accepted by several checkers gets the
         * earliest type.
         */
        private fun getLinkType(url: String): LinkType? {
            LinkType.values().forEach {
                if (it.urlChecker.check(url)) {
                    return it
                }
            }
            return null
        }

        fun createSongLink(url: String): SongLink? {
            val linkType = getLinkType(url) ?: return null
            return SongLink(url, linkType)
        }
    }

    fun parse(context: Context, parseLyrics: Boolean, callback: (Result<NetworkAudio, Throwable>) -> Unit) {
        linkType.parser(context).parse(url, parseLyrics, callback)
    }

    fun desc(): String {
        return "已经检测到下面的歌曲链接，请点击导入音乐。"
    }
}
