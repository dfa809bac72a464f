/*
 * Three left button states: None, SelectAudioQuality and EditLyrics. getEntries returns a cached
 * Kotlin EnumEntries list in that declaration order.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LeftButtonState {
    None,
    SelectAudioQuality,
    EditLyrics;

    private static final EnumEntries<LeftButtonState> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LeftButtonState> getEntries() {
        return ENTRIES;
    }
}
