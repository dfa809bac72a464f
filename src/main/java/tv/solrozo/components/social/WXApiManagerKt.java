/*
 * Exposes the WeChat app id map. It is read once from IDData when the class loads, and the getter
 * returns that instance each time.
 */
package tv.solrozo.components.social;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.utils.IDData;
import tv.solrozo.base.utils.IDMap;

public final class WXApiManagerKt {

    @NotNull
    public static final IDMap<String> wxIdMap = IDData.Companion.getWechatAppIds();

    @NotNull
    public static final IDMap<String> getWxIdMap() {
        return wxIdMap;
    }
}
