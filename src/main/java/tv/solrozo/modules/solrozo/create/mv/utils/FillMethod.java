/*
 * Names four fill methods, each carrying an int index equal to its declaration position, from 0
 * for None up to 3 for Others.
 */
package tv.solrozo.modules.solrozo.create.mv.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FillMethod {
    None(0),
    AutoFillAll(1),
    AutoFill(2),
    Others(3);

    /**
     * Stored apart from ordinal(), so reordering the constants would leave the values getIndex
     * returns unchanged.
     */
    private final int index;

    @NotNull
    public static EnumEntries<FillMethod> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FillMethod(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
