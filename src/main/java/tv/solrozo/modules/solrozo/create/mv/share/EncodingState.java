/*
 * Enumerates seven encoding states, declared in the order None, Starting, Local, Server,
 * Cancelled, Failed, Succeed.
 */
package tv.solrozo.modules.solrozo.create.mv.share;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum EncodingState {

    None,
    Starting,
    Local,
    Server,
    Cancelled,
    Failed,
    Succeed;

    @NotNull
    public static EnumEntries<EncodingState> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values() when the class initialises, so getEntries returns the same list, in
     * declaration order, on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
