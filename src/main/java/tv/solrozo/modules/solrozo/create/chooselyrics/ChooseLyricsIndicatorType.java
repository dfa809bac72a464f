/*
 * Two indicator kinds, Start and End; ENTRIES is built once from values(), so getEntries returns
 * the same list on each call.
 */
package tv.solrozo.modules.solrozo.create.chooselyrics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChooseLyricsIndicatorType {
    Start,
    End;

    private static final EnumEntries<ChooseLyricsIndicatorType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChooseLyricsIndicatorType> getEntries() {
        return ENTRIES;
    }
}
