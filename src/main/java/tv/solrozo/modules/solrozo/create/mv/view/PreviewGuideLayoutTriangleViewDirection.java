/*
 * Two-value enum, Top or Bottom, naming the triangle view direction for the preview guide layout,
 * with its entries list built once from values().
 */
package tv.solrozo.modules.solrozo.create.mv.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PreviewGuideLayoutTriangleViewDirection {
    Top,
    Bottom;

    @NotNull
    public static EnumEntries<PreviewGuideLayoutTriangleViewDirection> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
