/*
 * Serializable response carrying a list of VideoItem entries, built on BaseModel.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
class MySceneResponse(
  val list: List<VideoItem>
) : BaseModel()
