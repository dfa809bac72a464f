/*
 * Two ways of paying with WeChat, SDK and MiniProgram; entries is built once from values() at
 * class load, and getEntries returns that same list on every call.
 */
package tv.solrozo.modules.main.buy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WechatPayMethod {

    SDK,
    MiniProgram;

    private static final EnumEntries<WechatPayMethod> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<WechatPayMethod> getEntries() {
        return entries;
    }

}
