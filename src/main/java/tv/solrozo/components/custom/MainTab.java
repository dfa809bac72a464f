/*
 * Lists the main screen tabs, each with two fixed flags read through getShouldLogin and
 * getUseLightStatusBar. getEntries exposes the constants as an EnumEntries list that is built once
 * from values().
 */
package tv.solrozo.components.custom;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MainTab {
    /**
     * For example, Chat sets both flags to true, KTV sets only the status-bar flag, and Create
     * sets neither.
     */
    Flow(false, false),
    KTV(false, true),
    Chat(true, true),
    Promotion(true, false),
    Mine(true, false),
    Create(false, false),
    ;

    private static final EnumEntries<MainTab> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final boolean shouldLogin;
    private final boolean useLightStatusBar;

    MainTab(boolean shouldLogin, boolean useLightStatusBar) {
        this.shouldLogin = shouldLogin;
        this.useLightStatusBar = useLightStatusBar;
    }

    @NotNull
    public static EnumEntries<MainTab> getEntries() {
        return $ENTRIES;
    }

    public boolean getShouldLogin() {
        return shouldLogin;
    }

    public boolean getUseLightStatusBar() {
        return useLightStatusBar;
    }
}
