/*
 * Splits 32-bit ARGB color ints into channel arrays and packs them back. It also scales channels
 * by factors and blends two colors channel by channel for animation.
 */
package tv.solrozo.library.ui

import kotlin.math.roundToInt

/**
 * Alpha is scaled by a and all three color channels by rgb; 1.0 leaves that part unchanged.
 */
fun Int.colorMultiply(a: Double = 1.0, rgb: Double = 1.0): Int {
    return colorMultiply(doubleArrayOf(a, rgb, rgb, rgb))
}

fun Int.colorMultiply(a: Double, r: Double, g: Double, b: Double): Int {
    return colorMultiply(doubleArrayOf(a, r, g, b))
}

/**
 * value needs at least four factors in a, r, g, b order; each scaled channel is rounded to an int
 * before repacking.
 */
fun Int.colorMultiply(value: DoubleArray): Int {
    var i = 0
    return getComponents().map { it * value[i++] }.map { it.roundToInt() }.toIntArray().let {
        createColor(it)
    }
}

/**
 * Returns [a, r, g, b]; masking with 0xff keeps each channel in 0..255 even for negative, opaque
 * ints.
 */
fun Int.getComponents(): IntArray {
    return intArrayOf((this shr 24) and 0xff, (this shr 16) and 0xff, (this shr 8) and 0xff, this and 0xff)
}

// The result has four slots; the last one is always 0.
fun Int.getRGBComponents(): IntArray {
    return intArrayOf((this shr 16) and 0xff, (this shr 8) and 0xff, this and 0xff, 0)
}

/**
 * Leaves alpha at 0, which Android treats as fully transparent.
 */
fun createColor(r: Int, g: Int, b: Int): Int {
    return ((r shl 16) or (g shl 8) or b)
}

fun createColor(a: Int, r: Int, g: Int, b: Int): Int {
    return ((a shl 24) or (r shl 16) or (g shl 8) or b)
}

fun createColor(components: IntArray): Int {
    // Any size other than 3 or 4 yields 0.
    return when (components.size) {
        4 -> (components[0] shl 24) or (components[1] shl 16) or (components[2] shl 8) or components[3]
        3 -> (components[0] shl 16) or (components[1] shl 8) or components[2]
        else -> 0
    }
}

fun getAnimatedColor(startValue: Int, endValue: Int, fraction: Float): Int {
    val comp1 = startValue.getComponents()
    val comp2 = endValue.getComponents()
    return createColor(
            getAnimatedColorComponent(comp1[0], comp2[0], fraction),
            getAnimatedColorComponent(comp1[1], comp2[1], fraction),
            getAnimatedColorComponent(comp1[2], comp2[2], fraction),
            getAnimatedColorComponent(comp1[3], comp2[3], fraction))
}

/**
 * Linear step, e.g. from 0 to 255 at fraction 0.5 gives 0 + round(127.5) = 128.
 */
private fun getAnimatedColorComponent(componentFrom: Int, componentTo: Int, factor: Float): Int {
    return componentFrom + (factor * (componentTo - componentFrom)).roundToInt()
}
