/*
 * A serializable body holding scene_arr, text and song_tag, as built from GetScoreRequest's
 * arguments.
 */
package tv.solrozo.main.create.mv.preview

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetScoreRequestBody(
    val scene_arr: List<Int>,
    val text: String,
    val song_tag: List<String>,
) : BaseModel()
