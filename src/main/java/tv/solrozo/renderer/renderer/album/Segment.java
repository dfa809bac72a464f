/*
 * Pairs an integer frame count with an optional UserConfigFile in a native object; every accessor
 * is native and Java keeps no state of its own.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Segment extends NativeObject {

    public native int getFrameCount();
    public native @Nullable UserConfigFile getFile();
    public native void setFrameCount(int frameCount);
    public native void setFile(@NotNull UserConfigFile file);
}
