/*
 * Pairs a UserConfigFile with a double alpha value in native storage; OverlayConfigSegment and
 * OverlaySection both refer to files of this type.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class OverlayConfigFile extends NativeObject {

    public native @NotNull OverlayConfigFile init();

    public native @NotNull UserConfigFile getFile();
    public native double getAlpha();

    public native void setFile(@NotNull UserConfigFile value);
    public native void setAlpha(double value);
}
