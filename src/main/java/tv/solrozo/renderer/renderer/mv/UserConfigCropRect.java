/*
 * Stores a rectangle as four doubles named x, y, w and h, together with a video width and height,
 * all kept natively. Photo and video entries of the mv config hold one through getRect and
 * setRect.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfigCropRect extends NativeObject {

    public final native @NotNull UserConfigCropRect init();

    public final native @NotNull UserConfigCropRect init(@NotNull Value value);

    public final native double getX();

    public final native void setX(double x);

    public final native double getY();

    public final native void setY(double y);

    public final native double getW();

    public final native void setW(double w);

    public final native double getH();

    public final native void setH(double h);

    /**
     * The vlog UserConfigCropRect has no such values, so converting a rectangle between the two
     * packages drops them.
     */
    public final native double getVideoWidth();

    public final native void setVideoWidth(double videoWidth);

    public final native double getVideoHeight();

    public final native void setVideoHeight(double videoHeight);
}
