/*
 * Stores a serializable rectangle as integer edges and derives its width and height. A factory
 * converts an MVUserConfigRect, given as origin plus size, into these edges.
 */
package tv.solrozo.modules.solrozo.create.crop

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserConfigRect
import kotlin.math.roundToInt

@Serializable
class CropVideoArgumentsCropInfoRect(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0
) : BaseModel() {
    val height: Int get() = bottom - top
    val width: Int get() = right - left

    companion object {
        fun fromUserConfigRect(rect: MVUserConfigRect): CropVideoArgumentsCropInfoRect {
            // Each edge is rounded on its own, so x=1.4 and w=1.4 give left 1 and right 3, a width
            // of 2 rather than round(1.4)=1.
            return CropVideoArgumentsCropInfoRect(
                left = rect.x.roundToInt(),
                top = rect.y.roundToInt(),
                right = (rect.x+rect.w).roundToInt(),
                bottom = (rect.y+rect.h).roundToInt()
            )
        }
    }
}
