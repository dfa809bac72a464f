/*
 * Holds three route path strings of the form activity/name, plus a single shared INSTANCE of a
 * class with no instance state.
 */
package tv.solrozo.base;

import org.jetbrains.annotations.NotNull;

public final class RoutePath {

    @org.jetbrains.annotations.NotNull
    public static final String rulePath = "activity/rule";
    @NotNull
    public static final RoutePath INSTANCE = new RoutePath();

    @NotNull
    public static final String selectSongPath = "activity/select_song";

    @NotNull
    public static final String workDetailPath = "activity/work_detail";
}
