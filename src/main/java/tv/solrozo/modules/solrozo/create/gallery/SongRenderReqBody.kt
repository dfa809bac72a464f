/*
 * Serializable song render submit body: audio id, singer id, artist, title and lyric list.
 */
package tv.solrozo.modules.solrozo.create.gallery

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SongRenderReqBody(val audio_id: Int, val singer_id: String, val artist: String, val title: String, val lyrics: List<LyricItem>) : BaseModel() {
}
