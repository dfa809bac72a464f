/*
 * Holds one online song entry decoded by kotlinx.serialization and converts it into the draft's
 * MVAudio, with online-only details nested in an MVOnlineSong.
 */
package tv.solrozo.modules.solrozo.create.choosesong.utils

import kotlin.math.roundToInt
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.ImportType
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSong
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType

/**
 * Property names match the response keys; id, song_name, artist, audio_url and audio_path have no
 * defaults, so decoding needs them, while the rest fall back when absent.
 */
@Serializable
class OnlineSongResponseItem(
    val id: Int,
    val song_name: String,
    var artist: String,
    val song_artist: String? = null,
    var audio_url: String,
    var audio_path: String,
    val icon_url: String? = null,
    val duration: Double = 0.0,
    val tag: List<String> = listOf(),
    val lrc_url: String = "",
    val krc_url: String = "",
    val tutti: Boolean = false,
    val accompaniment_path: String? = null,
    val play_volume: Float? = null,
    val song_start: Int? = null,
    val song_end: Int? = null,
    val check_all: Boolean? = null,
    val type: Int? = null,
    val hd_path: String? = null,
    val hd_accompany_path: String? = null,
    val accompaniment_url: String? = null,
    val is_cover: Boolean? = false
) : BaseModel() {
    /**
     * Null strings become empty, song_artist wins over artist, play_volume falls back to 0.2f, and
     * modify is set only when is_cover is true.
     */
    fun toMVAudio(): MVAudio {
        // Duration in seconds becomes rounded milliseconds, so 3.4567 gives 3457; lyrics are Krc
        // whenever krc_url is non-empty, otherwise Lrc.
        return MVAudio(
            audio_url,
            icon_url ?: "",
            song_name,
            song_artist ?: artist,
            (duration * 1000).roundToInt(),
            ImportType.NotImport,
            tag,
            if (krc_url.isNotEmpty()) LyricsType.Krc else LyricsType.Lrc,
            uploadPath = audio_path,
            onlineData = MVOnlineSong(
                id,
                MVOnlineSongType.fromIndex(type),
                tutti,
                lrc_url,
                krc_url,
                accompaniment_path ?: "",
                hd_path ?: "",
                hd_accompany_path ?: "",
                play_volume ?: 0.2f
            ),
            modify = is_cover == true
        )
    }
}
