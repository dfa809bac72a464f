/*
 * Names two scenarios, each carrying a fixed integer index that getIndex returns.
 */
package tv.solrozo.modules.main.buy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GetVipDiscountScenario {

    ProductInfoExit(5),

    PayExit(6);

    private static final EnumEntries<GetVipDiscountScenario> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Set per constant rather than taken from the ordinal: ProductInfoExit has ordinal 0 but index
     * 5, and PayExit has ordinal 1 but index 6, so reordering the constants leaves getIndex
     * unchanged.
     */
    private final int index;

    GetVipDiscountScenario(int i) {
        this.index = i;
    }

    @NotNull
    public static EnumEntries<GetVipDiscountScenario> getEntries() {
        return entries;
    }

    public final int getIndex() {
        return this.index;
    }
}
