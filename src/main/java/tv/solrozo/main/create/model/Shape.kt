package tv.solrozo.main.create.model

import android.util.Size

import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.ConfigSize
import tv.solrozo.main.create.R

/**
 * index is the value getShape(Int?) matches on; it does not follow declaration order, so ordinal
 * cannot stand in for it.
 */
enum class Shape(val index: Int, val ratio: Double, val templateFileName: String) {

    R16_9(1, 16.0 / 9.0, "template_h.json"),
    R1_1(3, 1.0, "template_s.json"),
    R9_16(2, 9.0 / 16.0, "template_v.json"),
    ;

    /**
     * Re-read from ConfigManager on every access. Preview uses the preview config, while
     * outputSize uses the create config.
     */
    val renderSize: Size
        get() = when (this) {
            R16_9 -> {
                ConfigManager.config.preview.size.size_h.toSize()
            }

            R1_1 -> {
                ConfigManager.config.preview.size.size_s.toSize()
            }

            R9_16 -> {
                ConfigManager.config.preview.size.size_v.toSize()
            }
        }

    val outputSize: Size
        get() = when (this) {
            R16_9 -> {
                ConfigManager.config.create.size.size_h.toSize()
            }

            R1_1 -> {
                ConfigManager.config.create.size.size_s.toSize()
            }

            R9_16 -> {
                ConfigManager.config.create.size.size_v.toSize()
            }
        }
}

fun ConfigSize.toSize() = Size(width, height)

/**
 * A null or unknown index falls back to R16_9.
 */
fun getShape(shapeIndex: Int?) =
    Shape.values().firstOrNull { it.index == shapeIndex } ?: Shape.R16_9

fun getShape(
    orientation: Int,
    width: Int,
    height: Int
): Shape {

    // Zero height gives Infinity, so landscape. If both are zero the ratio is NaN, which fails
    // both tests and yields R1_1.
    val ratio = width.toDouble() / height.toDouble()
    // Integer division, so 45 becomes 0 and 270 becomes 3 (odd). Example: 1920x1080 at 90 gives
    // degree 1, so R9_16.
    val degree = orientation / 90

    // A rotation by an odd multiple of 90 degrees swaps landscape and portrait
    return when {
        // Ratios from 0.9 to 1.1 count as square, so slightly off-square media maps to R1_1.
        ratio > 1.1 -> {
            if (degree % 2 == 0) Shape.R16_9 else Shape.R9_16
        }

        ratio < 0.9 -> {
            if (degree % 2 == 0) Shape.R9_16 else Shape.R16_9
        }

        else -> {
            Shape.R1_1
        }
    }
}

val displayShapeMap = mapOf(
    Shape.R16_9 to DisplayShape("横屏", R.drawable.create_mv_preview_shape_r16_9),
    Shape.R1_1 to DisplayShape("方形", R.drawable.create_mv_preview_shape_r16_9),
    Shape.R9_16 to DisplayShape("竖屏", R.drawable.create_mv_preview_shape_r16_9)
)
