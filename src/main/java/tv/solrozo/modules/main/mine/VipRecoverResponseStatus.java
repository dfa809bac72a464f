/*
 * Maps the recover response codes 100, 101 and 201 to three enum values; getIndex returns the code
 * for each.
 */
package tv.solrozo.modules.main.mine;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VipRecoverResponseStatus {
    Queuing(100),//排队中
    Rendering(101),//渲染中
    Completed(201);//完成

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The codes are not contiguous: 100 and 101 mean work is still under way and 201 means it is
     * done. They cannot be used as list positions.
     */
    private final int index;

    VipRecoverResponseStatus(int index) {
        this.index = index;
    }

    @NotNull
    public static EnumEntries<VipRecoverResponseStatus> getEntries() {
        return $ENTRIES;
    }

    public final int getIndex() {
        return this.index;
    }
}
