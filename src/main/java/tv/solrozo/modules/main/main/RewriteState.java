/*
 * Three rewrite states, NONE, WRITEING and DONE. Their entries are exposed through a list built
 * once from values().
 */
package tv.solrozo.modules.main.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RewriteState {
    NONE(0),
    WRITEING(1),
    DONE(2);
    
    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RewriteState(int value) {
    }

    @NotNull
    public static EnumEntries<RewriteState> getEntries() {
        return $ENTRIES;
    }
}
