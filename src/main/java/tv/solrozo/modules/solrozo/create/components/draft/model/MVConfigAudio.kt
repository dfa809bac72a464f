/*
 * Holds the serializable audio settings of a draft, and turns remote audio paths into local files
 * by hashing each path with MD5 and passing the hash to MVAudio.getAudioFile.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.libraries.utils.MD5Utils

@Serializable
class MVConfigAudio (
    val audio_path: String,//音频路径
    val check_all: Boolean,
    val duration: Int,
    val start: Int,// 截取片段起始时间
    val end: Int,// 截取片段结束时间
    val tag: List<String>,
    val lyrics: String,
    val lyrics_type: String,
    val cover: String,
    val artist: String,
    val song_name: String,

    val pitch: Int = 0,// 音调
    val volume: Double = 1.0,// 音量
    val import_type: Int = 1,

    val lyrics_hash: String? = null,

    val online_data: MVConfigAudioOnlineData? = null,// 在线数据
    val modify: Boolean? = false
): BaseModel() {

    /**
     * 伴唱文件本地路径
     */
    fun getAccompanyLocalPath(): File {
        // Without online data or an accompaniment path, an empty string is hashed instead, so a
        // File is still returned.
        val accompaniment_path: String = this.online_data?.accompaniment_path ?: ""
        return MVAudio.getAudioFile(MD5Utils.md5OfString(accompaniment_path), "0")
    }

    fun getAudioLocalPath(): File {
        // Uses the same lookup as the accompaniment, but keyed by audio_path and passing ""
        // instead of "0".
        return MVAudio.getAudioFile(MD5Utils.md5OfString(this.audio_path), "")
    }
}
