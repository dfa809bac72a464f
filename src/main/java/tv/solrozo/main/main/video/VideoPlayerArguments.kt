/*
 * Serializable screen arguments naming which video list to play and the index to start from.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.main.component.model.VideoPlayerListType

@Serializable
data class VideoPlayerArguments(
    val videoPlayerListType: VideoPlayerListType,
    val position: Int
) : BaseArguments()
