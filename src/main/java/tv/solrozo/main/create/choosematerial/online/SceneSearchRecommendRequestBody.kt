/*
 * Serializable body for the recommend search, where limit is 50 unless a caller passes another
 * value.
 */
package tv.solrozo.main.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class SceneSearchRecommendRequestBody(
    val start: Int,
    val limit: Int = 50,
    val text: String,
    val song_tag: List<String>,
    val shape: Int
) : BaseModel()
