/*
 * Three permission outcomes; the entries list is built once from values() and the same object is
 * returned on every call.
 */
package tv.solrozo.base;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum  PermissionState {
    Granted,
    Denied,
    NotRequest;

    private static final EnumEntries<PermissionState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PermissionState> getEntries() {
        return $ENTRIES;
    }
}
