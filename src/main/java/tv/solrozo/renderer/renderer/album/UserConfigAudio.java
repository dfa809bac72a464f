/*
 * Audio settings kept natively: a double volume, a path string, and integer start, end and
 * duration, each with a native getter and setter.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class UserConfigAudio extends NativeObject {

    public native @NotNull UserConfigAudio init();

    public native double getVolume();
    public native @NotNull String getPath();
    /**
     * These three are ints, while UserConfigVideo uses doubles for the same names, so values moved
     * between the two types need explicit conversion.
     */
    public native int getStart();
    public native int getEnd();
    public native int getDuration();

    public native void setVolume(double value);
    public native void setPath(@NotNull String value);
    public native void setStart(int value);
    public native void setEnd(int value);
    public native void setDuration(int value);
}
