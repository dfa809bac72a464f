/*
 * Lists three payment methods, with ordinals 0 to 2 in declaration order. getEntries returns one
 * shared list built from values() at class load, so repeated calls avoid copying the array.
 */
package tv.solrozo.modules.main.buy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum PayMethod {

    Wechat,
    Alipay,
    Coin;

    private static final EnumEntries<PayMethod> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PayMethod> getEntries() {
        return entries;
    }
}
