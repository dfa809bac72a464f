/*
 * Wraps one VideoItem as serializable BaseArguments for passing to a screen.
 */
package tv.solrozo.main.main.video

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments
import tv.solrozo.main.base.model.VideoItem

@Serializable
class SceneArguments(val video: VideoItem) : BaseArguments()
