/*
 * Serializable rectangle stored as four mutable integer edges that default to zero. Its width and
 * height are derived from edge differences, and the companion converts an origin-plus-size config
 * rect into this form.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlin.math.roundToInt
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigRect

@Serializable
class CropPhotoArgumentsRect(var left: Int = 0, var top: Int = 0, var right: Int = 0, var bottom: Int = 0) :
    BaseModel() {
    val height: Int
        get() = this.bottom - this.top
    val width: Int
        get() = this.right - this.left

    companion object {
        // Converts an origin/size rect into rounded edge coordinates.
        fun fromUserConfigRect(rect: MVUserConfigRect): CropPhotoArgumentsRect {
            // Each edge is rounded on its own. For example, x=0.4 and w=0.4 give left 0 and right
            // 1, so the width is 1.
            return CropPhotoArgumentsRect(
                rect.x.roundToInt(),
                rect.y.roundToInt(),
                (rect.x + rect.w).roundToInt(),
                (rect.y + rect.h).roundToInt()
            )
        }
    }
}
