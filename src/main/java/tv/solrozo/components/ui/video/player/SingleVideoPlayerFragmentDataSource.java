/*
 * Supplies the video that a single player screen will show: a local flag, a non-null URL and an
 * optional file.
 */
package tv.solrozo.components.ui.video.player;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SingleVideoPlayerFragmentDataSource {
    boolean isLocalVideo();

    @NotNull
    String getVideoUrl();

    @Nullable
    File getVideoFile();
}
