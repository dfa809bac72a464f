/*
 * Lists two banner kinds, each bound to a fixed integer code read through getValue.
 */
package tv.solrozo.modules.main.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BannerType {
    Mine(1),
    User(2);

    /**
     * Built once from values() when the class loads; getEntries returns this same list on every
     * call.
     */
    @NotNull
    private static final EnumEntries<BannerType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    BannerType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<BannerType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
