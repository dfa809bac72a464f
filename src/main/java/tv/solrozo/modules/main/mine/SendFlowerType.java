/*
 * Enumerates two flower-sending sources, each with a fixed code of 1 or 2 that getValue returns.
 */
package tv.solrozo.modules.main.mine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SendFlowerType {
    FollowFragment(1),
    FlowerFragment(2);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * These codes start at 1, so using ordinal() in place of getValue gives numbers one lower.
     */
    private final int value;

    SendFlowerType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<SendFlowerType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
