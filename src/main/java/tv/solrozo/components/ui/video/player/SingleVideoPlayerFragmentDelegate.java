/*
 * Is the set of callbacks a single video player fragment makes to its host. It reports creation,
 * progress, close clicks and resume, and it asks for the video file and the work data through
 * callbacks.
 */
package tv.solrozo.components.ui.video.player;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.components.work.AlbumWorkData;

public interface SingleVideoPlayerFragmentDelegate {
    void onFragmentCreated(@NotNull SingleVideoPlayerFragment fragment);

    void onProgressChanged(@NotNull SingleVideoPlayerFragment fragment, double progress);

    /**
     * The file arrives through onDone, not as a return value, so the delegate can reply later.
     */
    void requestVideoFile(@NotNull Function1<? super File, Unit> onDone);

    void onCloseClicked(@NotNull SingleVideoPlayerFragment fragment);

    void onResumed(@NotNull SingleVideoPlayerFragment fragment);

    void requestWorkData(@NotNull Function1<? super AlbumWorkData, Unit> onDone);
}
