/*
 * Three stages: Submitting, then WaitingResult, then Downloading. Their ordinals follow that
 * order, and getEntries returns one list of them built at class load.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AutoFillAllProgressStage {
    Submitting,
    WaitingResult,
    Downloading;

    private static final EnumEntries<AutoFillAllProgressStage> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AutoFillAllProgressStage> getEntries() {
        return $ENTRIES;
    }
}
