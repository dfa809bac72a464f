/*
 * Packs, unpacks, scales and blends 32-bit colors held as Ints, with alpha in the top byte, then
 * red, green and blue. Each operation splits the color with argbComponents, works per channel and
 * repacks with packComponents or packArgb.
 */
@file:JvmName("ColorUtilsKt")

package tv.solrozo.libraries.ui

import kotlin.math.roundToInt

fun Int.scaleColor(alphaScale: Double = 1.0, colorScale: Double = 1.0): Int = scaleColorComponents(
    doubleArrayOf(alphaScale, colorScale, colorScale, colorScale)
)

fun Int.scaleColorPerChannel(
    alphaScale: Double,
    redScale: Double,
    greenScale: Double,
    blueScale: Double
): Int = scaleColorComponents(
    doubleArrayOf(alphaScale, redScale, greenScale, blueScale)
)

/**
 * Multiplies each ARGB channel by the matching entry of value, which needs at least four entries;
 * e.g. 0x80FF0000 with alpha scale 0.5 gives alpha 64, so 0x40FF0000.
 */
fun Int.scaleColorComponents(value: DoubleArray): Int {
    return packComponents(argbComponents.mapIndexed { index: Int, component: Int ->
        (component * value[index]).roundToInt()
    }.toIntArray())
}

fun packRgb(
    red: Int,
    green: Int,
    blue: Int
) = 0 or (red shl 16) or (green shl 8) or (blue)

fun packArgb(
    alpha: Int,
    red: Int,
    green: Int,
    blue: Int
) = (alpha shl 24) or (red shl 16) or (green shl 8) or (blue)

/**
 * Three components pack as RGB with alpha 0, four pack as ARGB, and any other size yields 0.
 */
fun packComponents(components: IntArray): Int = when (components.size) {
    3 -> (components[0] shl 16) or (components[1] shl 8) or (components[2])

    4 -> (components[0] shl 24) or (components[1] shl 16) or (components[2] shl 8) or (components[3])

    else -> 0
}

fun blendColors(from: Int, to: Int, fraction: Float): Int {
    val fromComponents = from.argbComponents
    val toComponents = to.argbComponents
    return packArgb(
        lerpChannel(fromComponents[0], toComponents[0], fraction),
        lerpChannel(fromComponents[1], toComponents[1], fraction),
        lerpChannel(fromComponents[2], toComponents[2], fraction),
        lerpChannel(fromComponents[3], toComponents[3], fraction),
    )
}

/**
 * Adds the rounded, scaled difference to start; e.g. start 0, end 255 and fraction 0.5 give 128.
 */
internal fun lerpChannel(start: Int, end: Int, fraction: Float): Int {
    return start + (fraction * (end - start)).roundToInt()
}

/**
 * Each shift is masked with 0xff, so the arithmetic shift of a negative Int still yields 0 to 255.
 */
val Int.argbComponents: IntArray
    get() = intArrayOf(
        (this shr 24) and 0xff,
        (this shr 16) and 0xff,
        (this shr 8) and 0xff,
        this and 0xff
    )

val Int.rgbComponents: IntArray
    get() = intArrayOf(
        (this shr 16) and 0xff,
        (this shr 8) and 0xff,
        this and 0xff,
        0
    )

fun Int.withAlphaFraction(alphaFraction: Float): Int = withAlpha((alphaFraction * 255).roundToInt())

fun Int.withAlpha(alpha: Int): Int = packComponents(argbComponents.apply { this[0] = alpha })
