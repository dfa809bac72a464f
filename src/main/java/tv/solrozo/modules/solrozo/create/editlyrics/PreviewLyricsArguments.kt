/*
 * Serializable arguments for a lyrics preview screen, carrying the song name, song path, duration
 * and lyrics type.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.modules.solrozo.create.components.draft.model.LyricsType

@Serializable
class PreviewLyricsArguments(
    val songName: String,
    val songPath: String,
    val duration: Int,
    val lyricsType: LyricsType,
) : BaseArguments()
