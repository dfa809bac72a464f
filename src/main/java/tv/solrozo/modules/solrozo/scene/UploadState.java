/*
 * Fixed set of upload-step states, with the Kotlin EnumEntries list built once from values() in
 * declaration order.
 */
package tv.solrozo.modules.solrozo.scene;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UploadState {

    None,
    Start,
    Upload,
    Submit,
    Succeed,
    Failed;

    @NotNull
    public static EnumEntries<UploadState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES;

    static {
        // Built in the static initializer, so every getEntries call returns this one ordered list.
        UploadState[] states = values();
        $ENTRIES = EnumEntriesKt.enumEntries(states);
    }
}
