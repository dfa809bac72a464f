/*
 * Lists the two places a media file can be stored, with the entries list built once at class load.
 */
package tv.solrozo.components.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaFileStorage {
    Database,
    SDCard;

    /**
     * The immutable entries list is built once from values(), so getEntries avoids the array copy
     * that each values() call makes.
     */
    private static final EnumEntries<MediaFileStorage> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaFileStorage> getEntries() {
        return $ENTRIES;
    }
}
