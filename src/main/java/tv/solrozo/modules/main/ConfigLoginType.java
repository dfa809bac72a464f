/*
 * Lists the two login options and exposes them as a Kotlin EnumEntries list, built once from
 * values() when the enum class initializes.
 */
package tv.solrozo.modules.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ConfigLoginType {
    one_key,
    wechat;
    private static final EnumEntries< ConfigLoginType > entries;

    @NotNull
    public static EnumEntries< ConfigLoginType > getEntries() {
        return entries;
    }

    static {
        // Runs after the constants exist, so getEntries lists one_key then wechat in declaration
        // order.
        entries = EnumEntriesKt.enumEntries(values());
    }
}
