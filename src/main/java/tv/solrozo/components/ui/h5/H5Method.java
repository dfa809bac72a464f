/*
 * Names the calls exchanged with the H5 page. Each constant carries its lowerCamel method name
 * string, read through getMethodName.
 */
package tv.solrozo.components.ui.h5;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum H5Method {
    GetShareData("getShareData"),
    DidAppear("didAppear"),
    DidDisappear("didDisappear"),
    Refresh("refresh");

    private static final EnumEntries<H5Method> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Spelled out per constant, so renaming a constant does not change the string that is sent.
     */
    @NotNull
    private final String methodName;

    H5Method(String methodName) {
        this.methodName = methodName;
    }

    @NotNull
    public final String getMethodName() {
        return this.methodName;
    }

    @NotNull
    public static EnumEntries<H5Method> getEntries() {
        return $ENTRIES;
    }
}
