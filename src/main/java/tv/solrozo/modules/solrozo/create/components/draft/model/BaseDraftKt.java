/*
 * File-name constants for a draft's video file and its JSON config file.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model;

import org.jetbrains.annotations.NotNull;

public final class BaseDraftKt {
    @NotNull
    public static final String VIDEO_FILE_NAME = "video.mp4";
    @NotNull
    public static final String CONFIG_FILE_NAME = "config.json";
}
