/*
 * Serializable arguments for one video page: the parent tag, list type, video item and its
 * position in the list.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.base.model.VideoItem
import tv.solrozo.main.main.component.model.VideoPlayerListType

@Serializable
data class VideoPlayerViewArguments(
    val parentTag: String,
    val listType: VideoPlayerListType,
    val video: VideoItem,
    val position: Int,
): BaseArguments()
