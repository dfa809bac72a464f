/*
 * UserConfigFile subtype that adds an optional crop rectangle and an integer rotation; setRect
 * accepts null, matching the nullable getRect.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserConfigPhoto extends UserConfigFile {

    public native @NotNull UserConfigPhoto init();

    public native @Nullable UserConfigCropRect getRect();
    public native int getRotate();

    public native void setRect(@Nullable UserConfigCropRect value);
    public native void setRotate(int value);
}
