/*
 * Two tabs, Header then Text, in ordinal order; getEntries returns one list of them built at class
 * load.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MVChooseTemplateOperationTab {
    Header,
    Text;

    private static final EnumEntries<MVChooseTemplateOperationTab> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MVChooseTemplateOperationTab> getEntries() {
        return $ENTRIES;
    }
}
