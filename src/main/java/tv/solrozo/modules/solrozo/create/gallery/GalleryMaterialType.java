/*
 * Gives each of three constants a fixed integer code: ALL is 0, PHOTO is 1 and VIDEO is 2, read
 * through getType. getEntries returns one list of them, built once at class load.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GalleryMaterialType {
    ALL(0),
    PHOTO(1),
    VIDEO(2);

    private static final EnumEntries<GalleryMaterialType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int type;

    GalleryMaterialType(int type) {
        this.type = type;
    }

    @NotNull
    public static EnumEntries<GalleryMaterialType> getEntries() {
        return $ENTRIES;
    }

    public final int getType() {
        return this.type;
    }
}
