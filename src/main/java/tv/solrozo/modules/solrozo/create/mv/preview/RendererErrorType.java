/*
 * Two error kinds, Scene and Unknown, in ordinal order; getEntries returns one list of them built
 * at class load.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RendererErrorType {
    Scene,
    Unknown;

    private static final EnumEntries<RendererErrorType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RendererErrorType> getEntries() {
        return $ENTRIES;
    }
}
