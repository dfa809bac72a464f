/*
 * Lists two activity work kinds, each tied to a fixed integer code that callers read through
 * getValue.
 */
package tv.solrozo.modules.main.mine.personalcenter;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ActivityWorkType {
    MV(1),
    KG(2);

    /**
     * Built once from values(), so getEntries always returns the same list, ordered MV then KG.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    ActivityWorkType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<ActivityWorkType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
