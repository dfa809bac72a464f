/*
 * Three scene sources, Online, Work and Local, each holding a fixed integer code 1, 2 and 3 that
 * getValue returns, independent of ordinal.
 */
package tv.solrozo.modules.solrozo.create.components.draft;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SceneSource {
    Online(1),
    Work(2),
    Local(3);

    @NotNull
    private static final EnumEntries<SceneSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Codes start at 1, so each equals ordinal() plus one.
     */
    private final int value;

    SceneSource(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<SceneSource> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
