/*
 * Four states, None, Preparing, Succeed and Failed, with no extra data; getEntries returns a list
 * built once from values() in declaration order.
 */
package tv.solrozo.modules.solrozo.create.components.draft;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CopyAssetResourcesState {
    None,
    Preparing,
    Succeed,
    Failed;

    @NotNull
    private static final EnumEntries<CopyAssetResourcesState> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CopyAssetResourcesState> getEntries() {
        return $ENTRIES;
    }
}
