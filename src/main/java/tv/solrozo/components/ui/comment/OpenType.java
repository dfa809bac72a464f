/*
 * Lists the two ways the comment input can be opened, with the entries list built once at class
 * load.
 */
package tv.solrozo.components.ui.comment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum OpenType {
    Input,
    Emoji;

    private static final EnumEntries<OpenType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OpenType> getEntries() {
        return $ENTRIES;
    }
}
