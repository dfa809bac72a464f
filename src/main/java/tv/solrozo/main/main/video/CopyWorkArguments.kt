/*
 * Serializable arguments that carry a single VideoItem to the receiving screen.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.main.base.model.VideoItem

@Serializable
class CopyWorkArguments(val video: VideoItem) : BaseArguments()
