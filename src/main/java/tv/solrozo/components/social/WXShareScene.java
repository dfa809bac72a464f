/*
 * Lists the two share scenes, each carrying an explicit int value.
 */
package tv.solrozo.components.social;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WXShareScene {
    Session(0),
    Timeline(1);

    private static final EnumEntries<WXShareScene> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Callers should pass on this stored value rather than the ordinal. The two match now, but the
     * value stays fixed if the constants are reordered or added.
     */
    private final int value;

    WXShareScene(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<WXShareScene> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
