/*
 * UserConfigFile subtype with double start, end and duration, an integer rotation and an optional
 * crop rectangle, all kept natively. getRect may return null, and setRect accepts null to clear
 * it.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserConfigVideo extends UserConfigFile {

    public native @NotNull UserConfigVideo init();

    public native double getStart();
    public native double getEnd();
    public native double getDuration();
    public native int getRotate();
    public native @Nullable UserConfigCropRect getRect();

    public native void setStart(double value);
    public native void setEnd(double value);
    public native void setDuration(double value);
    public native void setRotate(int value);
    public native void setRect(@Nullable UserConfigCropRect value);
}
