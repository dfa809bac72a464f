/*
 * Serializable data record holding an online track's content type, karaoke flag, lyric and audio
 * paths, and playback volume.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Only songId is var, so it can be reassigned after construction; every other property is fixed.
 */
@Serializable
data class MVOnlineSong(
    var songId: Int,
    val songType: MVOnlineSongType,
    val karaoke: Boolean,
    val lrcPath: String,
    val krcPath: String,
    val accompanyPath: String,
    val hdPath: String,
    val hdAccompanyPath: String,
    val playVolume: Float
) : BaseModel()
