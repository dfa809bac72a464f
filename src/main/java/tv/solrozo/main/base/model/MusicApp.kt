package tv.solrozo.main.base.model

/**
 * 音乐App包名列表
 *
 */
enum class MusicApp(val packageName: String) {
    /**
     * Each value must exactly match the app's Android package name.
     */
    KG("com.tencent.karaoke"), // 全民K歌
    QQMusic("com.tencent.qqmusic"), // QQ 音乐
    Kugou("com.kugou.android"), // 酷狗
}
