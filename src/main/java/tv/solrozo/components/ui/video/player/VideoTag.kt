/*
 * Serializable video tag carrying a title and a path.
 */
package tv.solrozo.components.ui.video.player

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class VideoTag(val title: String, val path: String) : BaseModel()
