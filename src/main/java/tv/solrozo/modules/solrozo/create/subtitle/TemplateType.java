/*
 * Pairs each subtitle template kind with an int code: Title is 1 and Lyric is 2.
 */
package tv.solrozo.modules.solrozo.create.subtitle;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum TemplateType {
    Title(1),
    Lyric(2);

    private final int type;

    /**
     * The codes start at 1, so each equals ordinal() plus one and can't be used in place of it.
     */
    TemplateType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }

    @NotNull
    public static EnumEntries<TemplateType> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
