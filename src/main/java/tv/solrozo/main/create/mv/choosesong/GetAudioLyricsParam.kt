/*
 * Serializable audio URL, song name and singer name, whose property names become the JSON keys.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetAudioLyricsParam(
        val url: String,
        val song_name: String,
        val singer_name: String
): BaseModel()
