package tv.solrozo.base.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Display formats for times in lists, in the device locale and time zone.
 */
object TimeUtils {
    /** Epoch milliseconds as "yyyy-MM-dd HH:mm". */
    fun formatTime(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(time))
    }

    /** "yyyy-MM-dd"; with timeForToday a date of today shows as "HH:mm" instead. */
    fun formatDate(date: Date, timeForToday: Boolean): String {
        val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val day = dayFormat.format(date)
        if (timeForToday && day == dayFormat.format(Date())) {
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        }
        return day
    }
}
