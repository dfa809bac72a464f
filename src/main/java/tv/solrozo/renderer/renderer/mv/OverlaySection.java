/*
 * Read-only native object giving one overlay file, with its alpha, and an integer frame count.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class OverlaySection extends NativeObject {

    public native @NotNull OverlayConfigFile getFile();
    public native int getFrameCount();
}
