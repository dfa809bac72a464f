/*
 * Enumerates six karaoke processing states, declared in the order Starting, Uploading, Processing,
 * Downloading, Failed, Succeeded, with getEntries returning a list built once.
 */
package tv.solrozo.modules.solrozo.create.mv.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum KaraokeProcessState {

    Starting,
    Uploading,
    Processing,
    Downloading,
    Failed,
    Succeeded;

    @NotNull
    public static EnumEntries<KaraokeProcessState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
