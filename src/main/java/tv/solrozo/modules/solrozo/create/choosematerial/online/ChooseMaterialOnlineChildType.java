package tv.solrozo.modules.solrozo.create.choosematerial.online;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Ordinals follow this declaration order, so reordering the five constants changes any index
 * derived from them.
 */
public enum ChooseMaterialOnlineChildType {
    All,
    Mine,
    Privilege,
    Face,
    Selected;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChooseMaterialOnlineChildType> getEntries() {
        return $ENTRIES;
    }
}
