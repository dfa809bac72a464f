/*
 * Enum of three states, each carrying an int code: Success 0, NotSupport -1 and Failed -2, read
 * back through getValue.
 */
package tv.solrozo.modules.unity.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OpenState {
    Success(0),
    NotSupport(-1),
    Failed(-2);

    /**
     * Kotlin entries list built once from values() and returned by getEntries.
     */
    private static final EnumEntries<OpenState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    OpenState(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<OpenState> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
