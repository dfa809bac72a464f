/*
 * Lists five video icon states that carry no values, so callers tell them apart only by identity
 * or ordinal, and reordering the constants changes those ordinals.
 */
package tv.solrozo.modules.main.components.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserVideoIcon {
    None,
    Activity,
    OnTop,
    Selected,
    Hidden;

    @NotNull
    private static final EnumEntries<UserVideoIcon> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<UserVideoIcon> getEntries() {
        return $ENTRIES;
    }
}
