/*
 * Serializable screen arguments carrying a VideoData together with a work id.
 */
package tv.solrozo.modules.main.activity

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.components.ui.video.player.VideoData

@Serializable
class ActivityVideoArguments(
    val video: VideoData,
    val workId: Int,
) : BaseArguments()
