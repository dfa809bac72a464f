/*
 * Converts work columns for Room: dates become epoch milliseconds and the two enums become their
 * constant names. Null passes through unchanged in both directions.
 */
package tv.solrozo.main.database

import androidx.room.TypeConverter
import java.util.Date

class WorkTypeConverter {
    @TypeConverter
    fun dateFromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }

    @TypeConverter
    fun typeFromStringValue(value: String?): WorkEntityType? {
        // A stored name that matches no current constant reads back as null instead of throwing;
        // stateFromStringValue does the same.
        return value?.let { runCatching { WorkEntityType.valueOf(it) }.getOrNull() }
    }

    @TypeConverter
    fun typeToStringValue(workType: WorkEntityType?): String? {
        return workType?.name
    }

    @TypeConverter
    fun stateFromStringValue(value: String?): WorkState? {
        return value?.let { runCatching { WorkState.valueOf(it) }.getOrNull() }
    }

    @TypeConverter
    fun stateToStringValue(state: WorkState?): String? {
        return state?.name
    }
}
