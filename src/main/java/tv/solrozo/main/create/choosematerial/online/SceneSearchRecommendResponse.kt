/*
 * Serializable recommend-search response that wraps the returned scenes as a list of VideoItem
 * entries.
 */
package tv.solrozo.main.create.choosematerial.online

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
data class SceneSearchRecommendResponse(val list: List<VideoItem>) : BaseModel()
