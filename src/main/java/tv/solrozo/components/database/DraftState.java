/*
 * States a draft can be in. EntityTypeConverter stores each state by its name, so renaming a
 * constant makes old stored values read back as null.
 */
package tv.solrozo.components.database;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DraftState {
    Draft,//草稿箱
    Editing,//编辑中
    Published,//已发布
    ;

    private static final EnumEntries<DraftState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DraftState> getEntries() {
        return $ENTRIES;
    }
}
