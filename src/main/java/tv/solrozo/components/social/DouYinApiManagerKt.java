/*
 * Exposes the mini-program id map. It is read once from IDData when the class loads, and the
 * getter always returns that same instance.
 */
package tv.solrozo.components.social;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.base.utils.IDData;
import tv.solrozo.base.utils.IDMap;

public final class DouYinApiManagerKt {

    @NotNull
    public static final IDMap<String> douYinIdMap = IDData.Companion.getMiniProgramIds();

    @NotNull
    public static final IDMap<String> getDouYinIdMap() {
        return douYinIdMap;
    }
}
