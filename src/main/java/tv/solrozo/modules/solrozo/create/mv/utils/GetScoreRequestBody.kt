/*
 * Serializable payload for the lyrics score request; its snake_case property names serve directly
 * as JSON keys.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetScoreRequestBody(
    val index: Int,
    val scene_list: List<GetScoreRequestScene>,
    val free_style: Boolean,
    val lyrics_list: List<GetScoreRequestLyrics>,
    val song_duration: Int,
    val shape: Int
): BaseModel()
