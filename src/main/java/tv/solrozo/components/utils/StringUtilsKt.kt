/*
 * Formats counts and durations as display text.
 */
package tv.solrozo.components.utils

import android.annotation.SuppressLint
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.roundToInt

/**
 * Counts from 10000 up are shown in units of 10000 and truncated, so 12345 becomes 1.23万 and
 * 123456 becomes 12.3万.
 */
fun formatCount(count: Int): String {
    if (count < 10000) {
        return count.toString()
    } else if (count < 100000) {
        val formater = DecimalFormat("#.00")
        formater.roundingMode = RoundingMode.DOWN
        return "${formater.format(count / 10000.0)}万"
    }
    val formater = DecimalFormat("#.0")
    formater.roundingMode = RoundingMode.DOWN
    return "${formater.format(count / 10000.0)}万"
}

/**
 * With the default limit, formatCount's 万 branches are never reached.
 */
fun formatCountWithLimit(count: Int, limit: Int = 10000, limitText: String = "9999+"): String {
    return if (count < limit) formatCount(count) else limitText
}

@SuppressLint("DefaultLocale")
fun formatDuration(seconds: Double): String {
    // 125.6 seconds rounds to 126, giving 02:06. Minutes never roll into hours.
    return String.format("%02d:%02d", seconds.roundToInt() / 60, seconds.roundToInt() % 60)
}
