/*
 * Serializable search response that carries the matching results as a list of VideoItem entries.
 */
package tv.solrozo.main.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
data class SceneSearchResponse(
    val list: List<VideoItem>
) : BaseModel()
