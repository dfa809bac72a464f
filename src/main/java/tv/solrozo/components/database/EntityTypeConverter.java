/*
 * Room type converters that turn Date, DraftOpenType and DraftState into Long, Integer and String
 * values and back again, passing null through unchanged in both directions.
 */
package tv.solrozo.components.database;

import androidx.room.TypeConverter;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public final class EntityTypeConverter {

    @TypeConverter
    @Nullable
    public final Date toDate(@Nullable Long value) {
        // A Date is stored as its epoch milliseconds from getTime and rebuilt through the
        // Date(long) constructor.
        return value != null ? new Date(value) : null;
    }

    @TypeConverter
    @Nullable
    public final Long fromDate(@Nullable Date value) {
        return value != null ? value.getTime() : null;
    }

    @TypeConverter
    @Nullable
    public final DraftOpenType toDraftOpenType(@Nullable Integer value) {
        // Any non-null integer other than 3 reads as MV: 1 gives MV, 3 gives Edit, and 2 also
        // gives MV.
        DraftOpenType result = null;
        if (value != null) {
            try {
                result = DraftOpenType.MV;
                if (value != DraftOpenType.MV.getValue() &&
                        value == DraftOpenType.Edit.getValue()) {
                    result = DraftOpenType.Edit;
                }
            } catch (Throwable ignored) {}
        }
        return result;
    }

    @TypeConverter
    @Nullable
    public final Integer fromDraftOpenType(@Nullable DraftOpenType draftOpenType) {
        return draftOpenType != null ? draftOpenType.getValue() : null;
    }

    @TypeConverter
    @Nullable
    public final DraftState toDraftState(@Nullable String value) {
        DraftState result = null;
        if (value != null) {
            try {
                // valueOf needs the exact constant name, so an unknown string or one in a
                // different case throws, is caught, and leaves null.
                result = DraftState.valueOf(value);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    @TypeConverter
    @Nullable
    public final String fromDraftState(@Nullable DraftState draftState) {
        return draftState != null ? draftState.name() : null;
    }
}
