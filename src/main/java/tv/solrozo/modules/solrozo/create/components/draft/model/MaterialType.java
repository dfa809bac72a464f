/*
 * Two material kinds, Photo and Video, with no extra data; ordinal() gives 0 and 1, and getEntries
 * lists both in that order.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MaterialType {
    Photo,
    Video;

    @NotNull
    private static final EnumEntries<MaterialType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MaterialType> getEntries() {
        return $ENTRIES;
    }
}
