/*
 * Lists the three kinds of media file, with the entries list built once at class load.
 */
package tv.solrozo.components.media;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MediaFileType {
    Photo,
    Video,
    Audio;

    /**
     * Built once, so getEntries hands out the same immutable list instead of copying the array as
     * values() does on each call.
     */
    private static final EnumEntries<MediaFileType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MediaFileType> getEntries() {
        return $ENTRIES;
    }
}
