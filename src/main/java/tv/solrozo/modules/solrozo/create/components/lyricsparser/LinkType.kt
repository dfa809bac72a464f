/*
 * Lists the supported share-link sources. Each constant pairs a DefaultUrlChecker over
 * scheme-qualified host prefixes with a factory that builds a new parser from a Context each time
 * it is invoked.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser

import android.content.Context

enum class LinkType(val urlChecker: UrlChecker, val parser: (Context) -> MusicUrlParser) {
    KG(
        DefaultUrlChecker(
            arrayOf(
                "https://kg3.qq.com", "http://kg3.qq.com",
                "https://kg.qq.com", "http://kg.qq.com",
                "https://static-play.kg.qq.com", "http://static-play.kg.qq.com",
            )
        ),
        { context -> KGParser(context) }),
    KuGou(
        DefaultUrlChecker(
            arrayOf(
                "https://t1.kugou.com", "http://t1.kugou.com",
                "https://t2.kugou.com", "http://t2.kugou.com",
                "https://t3.kugou.com", "http://t3.kugou.com",
                "https://t4.kugou.com", "http://t4.kugou.com",
                "https://m.kugou.com",
            )
        ),
        { context -> KuGouParser(context) }),
}
