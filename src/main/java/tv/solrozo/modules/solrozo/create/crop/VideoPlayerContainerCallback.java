/*
 * Notifies of player size changes and player readiness; the container argument may be null.
 */
package tv.solrozo.modules.solrozo.create.crop;

import org.jetbrains.annotations.Nullable;

public interface VideoPlayerContainerCallback {
    void onPlayerSizeChanged(@Nullable VideoPlayerContainer container, int w, int h);
    void onPlayerReady(@Nullable VideoPlayerContainer container);
}
