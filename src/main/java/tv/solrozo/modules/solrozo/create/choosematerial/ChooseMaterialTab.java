/*
 * Lists the material chooser's three tabs, Local, Collection and Online, in declaration order, and
 * exposes them through a cached Kotlin EnumEntries list.
 */
package tv.solrozo.modules.solrozo.create.choosematerial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChooseMaterialTab {
    Local,
    Collection,
    Online;

    /**
     * Built once from values(), so getEntries returns the same list object on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChooseMaterialTab> getEntries() {
        return $ENTRIES;
    }
}
