/*
 * Lists the local chooser's two tabs, Photo then Video, and exposes them through a Kotlin
 * EnumEntries list that is built once.
 */
package tv.solrozo.modules.solrozo.create.choosematerial.local;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ChooseMaterialLocalTab {
    Photo,
    Video;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ChooseMaterialLocalTab> getEntries() {
        return $ENTRIES;
    }
}
