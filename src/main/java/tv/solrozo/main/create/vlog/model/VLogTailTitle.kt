/*
 * Fixed set of credit roles allowed in vlog closing credits, each pairing an enum constant with
 * its Chinese display label.
 */
package tv.solrozo.main.create.vlog.model

/**
 * vlog片尾字幕支持的title列表
 */
enum class VLogTailTitle(
    val title: String
) {
    Director("导演"),
    Producer("制片人"),
    Starring("主演"),
    CoStarring("联合主演"),
    Photography("摄影摄像"),
    Screenwriter("编剧"),
    Dubbing("配音"),
    Clip("剪辑"),
    Clothing("服装"),
    ArtWork("美工");
}
