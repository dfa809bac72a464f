package tv.solrozo.main.create.component

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * <p><b>类描述：</b> MV视频模板音乐实体 </p>
 *
 */
@Serializable
data class MVVideoTemplateAudio(
    val audio_path: String,
    val checkAll: Boolean,
    val duration: Int,
    val start: Int,
    val end: Int,
    val tag: MutableList<String>,
    val lyrics: String,
    val lyrics_type: String,
    val cover: String,
    val artist: String,
    val song_name: String,
    val primeval_start:Int,
    val primeval_end:Int,
): BaseModel()
