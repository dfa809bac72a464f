/*
 * Serializable response model that carries a list of video items and extends BaseModel.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
internal class GetWorkResponse(
    val list: List<VideoItem>
) : BaseModel()
