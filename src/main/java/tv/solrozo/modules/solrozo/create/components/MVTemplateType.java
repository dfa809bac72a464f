/*
 * Three template kinds with no attached values, so their ordinals 0, 1 and 2 are their only
 * numeric identity. Reordering the constants changes those numbers.
 */
package tv.solrozo.modules.solrozo.create.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MVTemplateType {
    Header,
    Lyrics,
    PipAndOverlay;
    
    private static final EnumEntries<MVTemplateType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MVTemplateType> getEntries() {
        return $ENTRIES;
    }
}
