/*
 * Formats seconds as mm:ss, so 125.4 gives 02:05, and counts as plain, k or w text, so 1500 gives
 * 1.5k and 12345 gives 1.2w.
 */
package tv.solrozo.mail.utils

import kotlin.math.roundToInt

fun Double.toDurationText(): String {
    val seconds = roundToInt()
    return String.format("%02d:%02d", seconds / 60, seconds % 60)
}

fun Int.toDisplayText() = if (this < 1000) "$this" else if (this < 10000) String.format(
    "%.1fk",
    this.toDouble() / 1000
) else String.format("%.1fw", this.toDouble() / 10000)
