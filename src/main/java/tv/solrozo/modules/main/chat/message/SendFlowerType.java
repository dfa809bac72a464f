/*
 * Two constants, each carrying a fixed integer: FollowFragment is 1 and FlowerFragment is 2.
 */
package tv.solrozo.modules.main.chat.message;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SendFlowerType {
    FollowFragment(1),
    FlowerFragment(2);

    /**
     * A Kotlin-style entries list built once from values(), in declaration order.
     */
    private static final EnumEntries<SendFlowerType> entries = EnumEntriesKt.enumEntries(values());
    private final int value;

    private SendFlowerType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<SendFlowerType> getEntries() {
        return entries;
    }

    public final int getValue() {
        return this.value;
    }
}
