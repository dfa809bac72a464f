/*
 * Serializable arguments carrying which VideoListType a video list screen shows.
 */
package tv.solrozo.main.main.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.main.component.model.VideoListType

@Serializable
data class HomeVideoListArguments(val videoListType: VideoListType) : BaseArguments()
