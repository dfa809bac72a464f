/*
 * Two modes, Fill and Replace. A mode is passed to
 * MVEditSegmentMaterialFragmentDelegate.onAutoFillRequested together with a segment index.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AutoFillTextMode {
    Fill,
    Replace;

    private static final EnumEntries<AutoFillTextMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AutoFillTextMode> getEntries() {
        return $ENTRIES;
    }
}
