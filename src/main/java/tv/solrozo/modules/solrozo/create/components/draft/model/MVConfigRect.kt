/*
 * Serializable rectangle given by x, y, w and h, with an optional video size.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * A missing video_width or video_height decodes as -1.
 */
@Serializable
class MVConfigRect(val x: Double, val y: Double, val w: Double, val h: Double, val video_width: Int = -1, val video_height: Int = -1) : BaseModel() {
}
