/*
 * Two-value enum, Top or Bottom, for the preview guide layout's text position, with getEntries
 * returning both in declaration order.
 */
package tv.solrozo.modules.solrozo.create.mv.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreviewGuideLayoutTextPosition {

    Top,
    Bottom;

    @NotNull
    public static EnumEntries<PreviewGuideLayoutTextPosition> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
