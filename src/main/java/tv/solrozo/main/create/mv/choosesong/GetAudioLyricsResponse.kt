/*
 * Serializable model holding one lyric string under the JSON key lyric.
 */
package tv.solrozo.main.create.mv.choosesong

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetAudioLyricsResponse(val lyric: String): BaseModel()
