/*
 * Holds a serializable integer crop rectangle as left, top, right and bottom edges, built from the
 * float x, y, width and height of VLog or MV crop models, with width and height derived from the
 * edges.
 */
package tv.solrozo.main.create.cropvideo

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.main.create.mv.model.MVCropRect
import tv.solrozo.main.create.vlog.model.VLogCropRect
import kotlin.math.roundToInt

@Serializable
class CropVideoResultRect(
    var left: Int = 0,
    var top: Int = 0,
    var right: Int = 0,
    var bottom: Int = 0
) : BaseModel() {
    companion object {
        /**
         * Each edge is rounded separately, so x = 10.4 and w = 20.4 give left 10 and right 31
         * (30.8 rounded), a width of 21 rather than 20.
         */
        fun create(rect: VLogCropRect): CropVideoResultRect {
            return CropVideoResultRect(
                rect.x.roundToInt(),
                rect.y.roundToInt(),
                (rect.x + rect.w).roundToInt(),
                (rect.y + rect.h).roundToInt()
            )
        }

        fun create(rect: MVCropRect): CropVideoResultRect {
            return CropVideoResultRect(
                rect.x.roundToInt(),
                rect.y.roundToInt(),
                (rect.x + rect.w).roundToInt(),
                (rect.y + rect.h).roundToInt()
            )
        }
    }

    val width: Int
        get() {
            return right - left
        }

    val height: Int
        get() {
            return bottom - top
        }
}
