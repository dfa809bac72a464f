/*
 * Two user file kinds, PHOTO and VIDEO, each holding a lowercase string that getValue returns;
 * getEntries lists both in declaration order.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserFileType {
    PHOTO("photo"),
    VIDEO("video");

    @NotNull
    private static final EnumEntries<UserFileType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Lowercase form of the name: PHOTO.getValue() is "photo", so name() and getValue() differ in
     * case.
     */
    @NotNull
    private final String value;

    UserFileType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<UserFileType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
