/*
 * Names the two family detail tabs, with Ranking declared first.
 */
package tv.solrozo.modules.ktv.family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FamilyDetailTab {
    Ranking,
    ShareWork;

    /**
     * Built once from values() at class load, so getEntries returns this same instance on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<FamilyDetailTab> getEntries() {
        return $ENTRIES;
    }
}
