/*
 * Formats durations as zero-padded clock strings; the seconds variant converts to milliseconds and
 * reuses the millisecond formatter.
 */
package tv.solrozo.libraries.utils

import java.util.Locale

/**
 * Fractions below one millisecond are truncated: 1.2345 becomes 1234 ms.
 */
fun Double.formatSeconds(withMillis: Boolean = false, withHours: Boolean = false) =
    (this * 1000).toLong().formatMilliseconds(withMillis, withHours)

fun Long.formatMilliseconds(withMillis: Boolean = false, withHours: Boolean = false): String {
    if (withMillis) {
        val ms = this % 1000
        val allSeconds = this / 1000
        val seconds = allSeconds % 60
        val allMinutes = allSeconds / 60
        val minutes = allMinutes % 60
        val hours = allMinutes / 60
        // Without hours, minutes are not wrapped: 3,725,500 ms gives "62:05.500", or
        // "01:02:05.500" with hours.
        return when {
            withHours -> String.format(
                Locale.getDefault(), "%02d:%02d:%02d.%03d", hours, minutes, seconds, ms
            )
            else -> String.format(Locale.getDefault(), "%02d:%02d.%03d", allMinutes, seconds, ms)
        }
    } else {
        val allSeconds = this / 1000
        val seconds = allSeconds % 60
        val allMinutes = allSeconds / 60
        val minutes = allMinutes % 60
        val hours = allMinutes / 60
        // Same split without the millisecond field: 3,725,500 ms gives "62:05" or "01:02:05"; %02d
        // pads but never truncates, so 100 hours prints as "100".
        return when {
            withHours -> String.format(
                Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds
            )
            else -> String.format(Locale.getDefault(), "%02d:%02d", allMinutes, seconds)
        }
    }
}
