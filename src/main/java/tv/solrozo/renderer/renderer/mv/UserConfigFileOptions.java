/*
 * Holds two settings, a boolean flip flag and a double scale, in a native object created empty or
 * from a json Value.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;
import tv.solrozo.renderer.library.json.Value;

final public class UserConfigFileOptions extends NativeObject {

    public final native @NotNull UserConfigFileOptions init();

    public final native @NotNull UserConfigFileOptions init(@NotNull Value value);

    public final native boolean getFlip();

    public final native void setFlip(boolean flip);

    /**
     * Both values go through native accessors with no range check on the Java side.
     */
    public final native double getScale();

    public final native void setScale(double scale);
}
