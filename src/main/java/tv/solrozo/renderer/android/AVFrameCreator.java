/*
 * Declares the Java side of a native object that makes AVFrame values from VideoFrame values; it
 * has setup, init with a Context, size and frame rate, and destroy, all native, and declares no
 * fields of its own.
 */
package tv.solrozo.renderer.android;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.ucontext.Context;
import tv.solrozo.renderer.library.video.AVFrame;
import tv.solrozo.renderer.library.video.VideoFrame;

public final class AVFrameCreator extends NativeObject {

    public final native void setup();

    public final native @NotNull AVFrameCreator init(@NotNull Context context, int width, int height, int frameRate);

    public final native void destroy();

    public final native @NotNull AVFrame create(@NotNull VideoFrame frame);
}
