/*
 * Native writer for a file path. It takes audio and video stream settings, an optional
 * MuxerDelegate, and has prepare and start calls.
 */
package tv.solrozo.renderer.library.video;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Muxer extends NativeObject {

    public final native @NotNull Muxer init(@NotNull String filePath);

    /**
     * Nullable, so the delegate can be cleared. The delegate supplies AVFrames through its getters
     * and receives didFinish.
     */
    public final native void setDelegate(@Nullable MuxerDelegate delegate);

    public final native void addAudioStream(@NotNull MuxerAudioStream stream);

    public final native void addVideoStream(@NotNull MuxerVideoStream stream);

    public final native void prepare();

    public final native void start();
}
