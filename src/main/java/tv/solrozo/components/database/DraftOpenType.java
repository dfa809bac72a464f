/*
 * Gives each draft open mode a fixed integer, 1 for MV and 3 for Edit, which EntityTypeConverter
 * converts to and from for storage in place of the enum.
 */
package tv.solrozo.components.database;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DraftOpenType {
    MV(1),
    Edit(3),
    ;

    private static final EnumEntries<DraftOpenType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    DraftOpenType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<DraftOpenType> getEntries() {
        return $ENTRIES;
    }

    public int getValue() {
        return value;
    }
}
