/*
 * Two binding modes, each with a fixed integer index: BindOnly is 0 and Login is 1.
 */
package tv.solrozo.modules.main.login;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BindType {
    BindOnly(0),
    Login(1);
    
    @NotNull
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int index;

    @NotNull
    public static EnumEntries<BindType> getEntries() {
        return $ENTRIES;
    }

    private BindType(int index) {
        this.index = index;
    }

    public final int getIndex() {
        return this.index;
    }
}
