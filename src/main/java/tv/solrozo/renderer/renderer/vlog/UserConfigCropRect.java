/*
 * Keeps a crop rectangle as four doubles named x, y, w and h in a native object created only
 * through the empty init.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

final public class UserConfigCropRect extends NativeObject {
    public final native @NotNull UserConfigCropRect init();

    /**
     * No video width or height is stored here, unlike the mv UserConfigCropRect.
     */
    public final native double getX();
    public final native void setX(double x);

    public final native double getY();
    public final native void setY(double y);

    public final native double getW();
    public final native void setW(double w);

    public final native double getH();
    public final native void setH(double h);
}
