/*
 * Extends UserConfigFile with a rotation and a crop rectangle for a photo entry, so it can stand
 * in the files array of an mv UserConfigSegment.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.json.Value;

final public class UserConfigPhoto extends UserConfigFile {

    public final native @NotNull UserConfigPhoto init();

    /**
     * Unlike the empty init, this overload is annotated nullable, so a caller building from a
     * Value must check the result before use.
     */
    public final native @Nullable UserConfigPhoto init(@NotNull Value value);

    /**
     * Rotation is an int here, while the crop values are doubles.
     */
    public final native int getRotate();

    public final native void setRotate(int rotate);

    public final native @NotNull UserConfigCropRect getRect();

    public final native void setRect(@Nullable UserConfigCropRect rect);
}
