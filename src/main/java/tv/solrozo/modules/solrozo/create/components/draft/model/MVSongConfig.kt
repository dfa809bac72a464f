/*
 * Holds the song settings of an MV draft and turns them into a native renderer SongConfig and a
 * trimmed list of lyric lines. getNativeSongConfig caches one native object in a transient field,
 * which is not serialized, and rewrites paths, lyrics type and range into it on every call, so
 * field edits show up on the next fetch. The duration property and readLyrics read the same start,
 * end and line-index fields.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.base.lyrics.Line
import tv.solrozo.renderer.renderer.mv.SongConfig

@Serializable
class MVSongConfig(
    var audio: MVAudio,//音频对象
    var useHDAudio: Boolean = false,//是否使用高清音频
    var startLineIndex: Int? = null,
    var endLineIndex: Int? = null,
    var isWholeSong: Boolean = true,//是否全曲
    var start: Int? = null,
    var end: Int? = null,
    var volume: Double = 1.0,
    var pitch: Int = 0,
    var storyBoard: StoryBoard? = null//镜头参数
): BaseModel() {
    //懒加载
    @Transient
    private var _nativeObject : SongConfig? = null
    // getNativeSongConfig 方法
    fun getNativeSongConfig(withAccompaniment: Boolean): SongConfig {
        // Reuses the cached native object when present; a new one is made only on the first call
        // or after deserialization.
        val config = _nativeObject ?: createNativeObject()
        _nativeObject = config
        setNativeObjectValue(config, withAccompaniment)
        return config
    }
    // createNativeObject 方法
    private fun createNativeObject(): SongConfig {
        return SongConfig().init()
    }
    // setNativeObjectValue 方法
    private fun setNativeObjectValue(config: SongConfig, withAccompaniment: Boolean) {
        val lyricsPath = audio.lyricsSavePath.absolutePath
        config.lyricsPath = lyricsPath

        // With accompaniment, the HD accompaniment is used only when useHDAudio is set and its
        // file exists; otherwise the standard accompaniment if present, else the original audio.
        if (withAccompaniment) {
            if (useHDAudio && audio.hdAccompanySavePath.exists()) {
                val accompanyPath = audio.hdAccompanySavePath.absolutePath
                config.audioPath = accompanyPath
            } else if (audio.accompanySavePath.exists()) {
                val accompanyPath = audio.accompanySavePath.absolutePath
                config.audioPath = accompanyPath
            } else {
                val audioPath = audio.audioSavePath.absolutePath
                config.audioPath = audioPath
            }
        } else {
            val audioPath = audio.audioSavePath.absolutePath
            config.audioPath = audioPath
        }

        config.segmentationPath = ""

        // Each known lyrics type maps to an integer code; any other type leaves the previous value
        // in config.
        if (audio.lyricsType == LyricsType.Krc) {
            config.lyricsType = 1
        } else if (audio.lyricsType == LyricsType.Lrc) {
            config.lyricsType = 0
        }else if (audio.lyricsType == LyricsType.Json) {
            config.lyricsType = 2
        }

        config.duration = audio.duration.toInt()
        config.offset = 0
        config.start = start?.toInt() ?: 0
        // A missing end becomes -1, the same value duration treats as running to the end of the
        // audio.
        config.end = end?.toInt() ?: -1
        config.volume = volume
        config.pitch = pitch
    }

    // duration 计算属性
    val duration: Int
        get() {
            val startPosition = start?.toInt() ?: 0
            val endPosition = end?.toInt() ?: -1
            // E.g. start 1000 and end 5000 give 4000; with no end and an audio duration of 9000
            // they give 8000.
            return if (endPosition >= 0) {
                endPosition - startPosition
            } else {
                audio.duration.toInt() - startPosition
            }
        }

    fun readLyrics(): List<Line> {
        val song = audio.createSong()
        var result: MutableList<Line> = mutableListOf()
        try {
            song.parse()
            val lines = song.lines
            // 找到起始行和结束行
            var (startIndex,endIndex) = (startLineIndex?:0) to (endLineIndex?:lines.size)
            // Whole-song mode ignores the stored line indexes.
            if (isWholeSong) {
                startIndex = 0
                endIndex = lines.size
            }
            // 空行直接释放
            val nonEmptyLines = lines.filter {
                if (it.string.trim().isNotEmpty()) {
                    true
                } else {
                    it.__destroy__()
                    false
                }
            }
            // Indexes count only non-empty lines and the range is inclusive at both ends; lines
            // outside it are destroyed here, so the caller owns every returned Line.
            nonEmptyLines.forEachIndexed { index, line ->
                if (index in startIndex..endIndex) {
                    result.add(line)
                }else{
                    line.__destroy__()
                }
            }
        }catch (e:Exception){
            return emptyList()
        } finally {
            // The song is destroyed whether parsing succeeds or fails.
            song.__destroy__()
        }

        return result
    }
}
