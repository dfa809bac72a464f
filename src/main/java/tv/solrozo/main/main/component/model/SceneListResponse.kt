/*
 * Serializable reply model that holds the returned scene list as video items.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
internal class SceneListResponse(
    val list: List<VideoItem>
) : BaseModel()
