/*
 * Two scene kinds, Photo and Video, holding fixed integer codes 1 and 2 that getValue returns;
 * getEntries lists both in declaration order.
 */
package tv.solrozo.modules.solrozo.create.components.draft;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SceneType {
    Photo(1),
    Video(2);

    @NotNull
    private static final EnumEntries<SceneType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    SceneType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<SceneType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return value;
    }
}
