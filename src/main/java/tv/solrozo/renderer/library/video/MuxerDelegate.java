/*
 * Callback interface handed to a Muxer through setDelegate. It supplies audio and video AVFrames
 * on request and is notified through didFinish.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeInterface;

public interface MuxerDelegate extends NativeInterface {

    void didFinish(@NotNull Muxer muxer);

    @Nullable AVFrame getAudioAVFrame(@NotNull Muxer muxer);

    /**
     * Only the video getter declares InterruptedException, so an implementation may wait there.
     * Both getters may return null.
     */
    @Nullable AVFrame getVideoAVFrame(@NotNull Muxer muxer) throws InterruptedException;
}
