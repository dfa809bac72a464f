/*
 * Names the two ways a video view can place content, AspectFit and AspectFill, and returns them
 * through a list built once.
 */
package tv.solrozo.components.ui.video;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum VideoPlayerViewContentMode {
    AspectFit,
    AspectFill;

    /**
     * Built once from values() when the class loads, so getEntries returns the same list on every
     * call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<VideoPlayerViewContentMode> getEntries() {
        return $ENTRIES;
    }
}
