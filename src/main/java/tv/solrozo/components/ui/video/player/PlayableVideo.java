package tv.solrozo.components.ui.video.player;

import org.jetbrains.annotations.NotNull;

public interface PlayableVideo {
    @NotNull
    VideoData getVideo();

    /**
     * Must return non-null JSON text describing this video's arguments.
     */
    @NotNull
    String createArgumentJsonString();
}
