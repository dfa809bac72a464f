/*
 * Fixed set of compress-step states, with the Kotlin EnumEntries list built once from values() in
 * declaration order.
 */
package tv.solrozo.modules.solrozo.scene;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum CompressState {
    None,
    Start,
    Crop,
    Compress,
    Succeed,
    Failed,
    Exists;

    @NotNull
    public static EnumEntries<CompressState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES;

    static {
        // Built in the static initializer, so every getEntries call returns this one ordered list.
        CompressState[] states = values();
        $ENTRIES = EnumEntriesKt.enumEntries(states);
    }
}
