/*
 * Lists four activity rule kinds, each with a fixed integer code from getIndex; the codes run 3 to
 * 6 while the ordinals run 0 to 3, so the two must not be mixed up.
 */
package tv.solrozo.modules.main.components.popup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActivityRuleType {
    Coin(3),
    Flower(4),
    MV(5),
    KG(6);

    @NotNull
    private static final EnumEntries<ActivityRuleType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    ActivityRuleType(int index) {
        this.index = index;
    }

    @NotNull
    public static EnumEntries<ActivityRuleType> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }
}
