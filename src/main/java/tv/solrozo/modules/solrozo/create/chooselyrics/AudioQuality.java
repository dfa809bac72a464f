/*
 * Two audio quality levels, NORMAL and HIGH; getEntries returns a Kotlin EnumEntries list built
 * once from values() in declaration order.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AudioQuality {
    NORMAL,
    HIGH;

    private static final EnumEntries<AudioQuality> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioQuality> getEntries() {
        return ENTRIES;
    }
}
