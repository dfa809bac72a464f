package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 模版 - 背景音乐
 */
@Serializable
data class VLogVideoTemplateAudio(
    val audio_path: String,//音乐本地路径,相对路径
    val duration: Int,//音乐总时长
    val read: Boolean,//播放状态
    val start: Int,//音乐开始播放时间
    val end: Int,//音乐结束播放时间
    val artist: String, //音乐艺术家
    val song_name: String, //音乐名
    val cover: String, //封面图
    val primeval_start: Int,
    val primeval_end: Int,
) : BaseModel()
