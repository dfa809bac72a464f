/*
 * Render template kinds, each with an explicit integer value. The values skip 4 and 7 through 13,
 * so Album's value of 14 differs from its ordinal of 6. Code that converts integers must therefore
 * match getValue, not ordinal().
 */
package tv.solrozo.modules.solrozo.create.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MVRenderTemplateType {
    Whole(0),
    Lyrics(1),
    MultiLineLyrics(2),
    Header(3),
    PictureInPicture(5),
    Overlay(6),
    Album(14);
    
    private static final EnumEntries<MVRenderTemplateType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    private MVRenderTemplateType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MVRenderTemplateType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
