/*
 * Direction a crop rectangle drag is locked to, with NONE for no lock. The constants are also
 * exposed as a Kotlin EnumEntries list.
 */
package tv.solrozo.modules.solrozo.create.crop;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CropRectDragOrientation {
    NONE, HORIZONTAL, VERTICAL;

    private static final EnumEntries<CropRectDragOrientation> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CropRectDragOrientation> getEntries() {
        return ENTRIES;
    }
}
