/*
 * Rectangle of four doubles, x, y, w and h, kept natively with paired getters and setters; photos
 * and videos each hold an optional one.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class UserConfigCropRect extends NativeObject {

    public native @NotNull UserConfigCropRect init();

    public native double getX();
    public native double getY();
    public native double getW();
    public native double getH();

    public native void setX(double value);
    public native void setY(double value);
    public native void setW(double value);
    public native void setH(double value);
}
