/*
 * Lists message categories, each tied to a fixed integer code returned by getValue, with
 * getEntries giving the entry list built once.
 */
package tv.solrozo.modules.main.components;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MessageType {
    Like(1),
    Comment(2),
    Official(3),
    User(4),
    /**
     * Codes skip 5 and Flower is 6 while its ordinal is 4, so codes cannot stand in for ordinals
     * or array indices.
     */
    Flower(6);

    @NotNull
    private static final EnumEntries<MessageType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    @NotNull
    public static EnumEntries<MessageType> getEntries() {
        return $ENTRIES;
    }

    public final int getValue() {
        return this.value;
    }
}
