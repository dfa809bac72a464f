/*
 * Enumerates three level kinds, each paired with a fixed integer code from 1 to 3 that getValue
 * returns.
 */
package tv.solrozo.modules.main.mine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LevelType {
    Singer(1),
    KTVRoom(2),
    Money(3);

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    LevelType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<LevelType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
