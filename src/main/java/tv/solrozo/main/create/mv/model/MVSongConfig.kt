/*
 * Keeps an MV's serializable song selection and hands the renderer one cached SongConfig. The
 * getter creates that config only once, then copies the audio paths, duration and range onto it on
 * every call.
 */
package tv.solrozo.main.create.mv.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.SongConfig

@Serializable
data class MVSongConfig(
    var audio: MVAudio,
    var startLineIndex: Int? = null,
    var endLineIndex: Int? = null,
    var isWholeSong: Boolean? = null,

    var start: Int? = null,
    var end: Int? = null,
) : BaseModel() {
    // 渲染模块的配置类
    @Transient
    private var _nativeObject: SongConfig? = null

    /**
     * The cached config is transient, so after deserialization it is null and gets rebuilt here.
     */
    private fun createNativeObject(): SongConfig {
        return SongConfig().init()
    }

    private fun setNativeObjectValue(nativeObject: SongConfig) {
        nativeObject.lyricsPath = audio.lyricsSavePath.absolutePath
        nativeObject.audioPath = audio.audioSavePath.absolutePath
        nativeObject.segmentationPath = ""
        nativeObject.lyricsType = 0
        nativeObject.duration = audio.duration
        nativeObject.offset = 0
        // A null start is sent as 0 and a null end as -1.
        nativeObject.start = start ?: 0
        nativeObject.end = end ?: -1
        nativeObject.tempo = -1.0
    }

    fun getNaitveSongConfig(): SongConfig {
        val nativeObject = _nativeObject ?: createNativeObject()
        _nativeObject = nativeObject
        // Values are copied again on every call, so later edits to audio, start or end reach the
        // cached object.
        setNativeObjectValue(_nativeObject!!)
        return _nativeObject!!
    }
}
