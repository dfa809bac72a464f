/*
 * Pairs each supported link family with a URL checker that recognises it and a factory that builds
 * its parser from a Context; SongLink tries these entries in declaration order.
 */
package tv.solrozo.main.create.component.lyricsparser

import android.content.Context

enum class LinkType(val urlChecker: UrlChecker, val parser: (Context) -> MusicUrlParser) {
    KG(DefaultUrlChecker(
        arrayOf(
            "https://kg3.qq.com",
            "http://kg3.qq.com",
            "https://kg.qq.com",
            "http://kg.qq.com"
        )
    ), {
        KGParser(it)
    }),
    QQMusic(
        DefaultUrlChecker(arrayOf("https://c.y.qq.com", "http://c.y.qq.com")),
        { QQMusicParser(it) }
    ),
    KuGou(
        DefaultUrlChecker(arrayOf("kugou.com")),
        { KuGouParser(it) }
    )
}
