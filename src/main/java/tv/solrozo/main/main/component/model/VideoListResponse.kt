/*
 * Serializable page of video items with an optional seq, which VideoListScopedData stores for its
 * next load-more request.
 */
package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.base.model.VideoItem

@Serializable
internal class VideoListResponse(val list: List<VideoItem>, val seq: String?) : BaseModel()
