/*
 * Describes a vlog audio track with a path, int start, end, offset and duration, and a double
 * volume, all stored natively.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class UserConfigAudio extends NativeObject {

    public final native @NotNull UserConfigAudio init();

    public final native @NotNull String getPath();
    public final native void setPath(@NotNull String path);
    /**
     * These positions are ints, while the mv UserConfigAudio uses doubles for its offset, so
     * values copied from there lose any fraction.
     */
    public final native int getStart();
    public final native void setStart(int start);
    public final native int getEnd();
    public final native void setEnd(int end);
    public final native int getOffset();
    public final native void setOffset(int offset);
    public final native double getVolume();
    public final native void setVolume(double volume);
    public final native int getDuration();
    public final native void setDuration(int duration);
}
