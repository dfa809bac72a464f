/*
 * Serializable arguments for the single-video player screen: the video, its share type, and flags
 * for hiding UI, phone binding and DNS use.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class SingleVideoPlayerArguments(
    val video: VideoData,
    val shareType: ShareType,
    val hideOperation: Boolean,
    val hideUserIcon: Boolean,
    val shouldBindPhone: Boolean,
    val useHttpDNS: Boolean
) : BaseArguments()
