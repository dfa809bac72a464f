/*
 * Three lyrics formats, each holding a fixed lowercase string, lrc, krc or json, that getValue
 * returns; getEntries lists them in declaration order.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum LyricsType {
    Lrc("lrc"),
    Krc("krc"),
    Json("json");

    @NotNull
    private static final EnumEntries<LyricsType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Differs from name() in case: Krc.getValue() is "krc" while name() is "Krc".
     */
    @NotNull
    private final String value;

    LyricsType(String str) {
        this.value = str;
    }

    @NotNull
    public static EnumEntries<LyricsType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
