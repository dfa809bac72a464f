/*
 * Serializable body for the total score request: a list of lyric segments, a previous score that
 * may be null, a free style flag and an integer fill method.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetSongScoreRequestBody(
    val lyrics_list: List<GetSongScoreRequestSegment>,
    val last_score: Double?,
    val free_style: Boolean,
    val fill_method: Int
) : BaseModel()
