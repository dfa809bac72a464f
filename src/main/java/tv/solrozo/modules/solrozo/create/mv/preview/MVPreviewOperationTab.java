/*
 * Two tabs, Material then Style, in ordinal order; getEntries returns one list of them built at
 * class load.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MVPreviewOperationTab {
    Material,
    Style;

    private static final EnumEntries<MVPreviewOperationTab> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MVPreviewOperationTab> getEntries() {
        return $ENTRIES;
    }
}
