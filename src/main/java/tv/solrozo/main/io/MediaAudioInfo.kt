package tv.solrozo.main.io

/**
 * 音频文件元数据信息类
 * 
 * @property duration 音频时长
 * @property title 音频标题
 * @property artist 艺术家
 */
class MediaAudioInfo(
    val duration: Long = 0L,
    val title: String = "",
    val artist: String = ""
)
