/*
 * Extends UserConfigFile with an int rotation and a crop rectangle for photos in a vlog segment.
 */
package tv.solrozo.renderer.renderer.vlog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final public class UserConfigPhoto extends UserConfigFile {
    public final native @NotNull UserConfigPhoto init();

    public final native int getRotate();
    public final native void setRotate(int rotate);
    /**
     * The rectangle is nullable on read as well as on write, so a photo may have no crop.
     */
    public final native @Nullable UserConfigCropRect getRect();
    public final native void setRect(@Nullable UserConfigCropRect rect);
}
