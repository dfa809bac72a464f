/*
 * Lists five recover states that carry no numeric code. MySingleWorkViewModel holds the current
 * one in its recoverState, which starts unset.
 */
package tv.solrozo.modules.main.mine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VipRecoverState {
    None,
    SubmitSuccess,
    Progress,
    Success,
    Failed;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VipRecoverState> getEntries() {
        return $ENTRIES;
    }
}
