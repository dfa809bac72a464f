/*
 * Enumerates the preview guide layout's steps: None first, then AutoFill, FillAll, Create,
 * NextSegment, EditMaterial and Lyric, which getEntries returns in that order.
 */
package tv.solrozo.modules.solrozo.create.mv.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreviewGuideLayoutGuideStep {
    None,
    AutoFill,
    FillAll,
    Create,
    NextSegment,
    EditMaterial,
    Lyric;

    @NotNull
    public static EnumEntries<PreviewGuideLayoutGuideStep> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
