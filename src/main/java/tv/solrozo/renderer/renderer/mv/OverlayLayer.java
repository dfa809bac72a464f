/*
 * Read-only native wrapper whose one accessor returns the overlay segments as a non-null array.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class OverlayLayer extends NativeObject {

    public native @NotNull OverlaySegment[] getSegments();
}
