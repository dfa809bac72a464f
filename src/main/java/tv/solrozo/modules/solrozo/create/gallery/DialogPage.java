/*
 * Three constants, Rewrite, Render and Classify; getEntries returns one list of them in that
 * order, built once at class load.
 */
package tv.solrozo.modules.solrozo.create.gallery;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DialogPage {
    Rewrite,
    Render,
    Classify;

    private static final EnumEntries<DialogPage> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<DialogPage> getEntries() {
        return $ENTRIES;
    }
}
