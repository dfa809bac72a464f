package tv.solrozo.components.ui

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
     * The default create size of each shape (the render and preview sizes come from the modules'
     * config: createSizeOf, previewSizeOf).
     */
    val defaultWidth: Int
        get() = when (this) {
            R16_9 -> 1280
            R1_1 -> 720
            R9_16 -> 720
        }

    val defaultHeight: Int
        get() = when (this) {
            R16_9 -> 720
            R1_1 -> 720
            R9_16 -> 1280
        }

    companion object {
        fun fromIndex(index: Int?) = getShape(index)

        fun toShape(index: Int?) = getShape(index)
    }
}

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

