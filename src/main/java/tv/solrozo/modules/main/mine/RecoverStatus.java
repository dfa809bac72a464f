/*
 * Enumerates two recover states, each with a fixed code of 1 or 2 that getIndex returns.
 */
package tv.solrozo.modules.main.mine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RecoverStatus {
    NotStarted(1),
    Recovering(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * These codes start at 1, so they are not the same as ordinal(), which starts at 0.
     */
    private final int index;

    RecoverStatus(int index) {
        this.index = index;
    }

    @NotNull
    public static EnumEntries<RecoverStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }
}
