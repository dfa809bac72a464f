/*
 * Native object whose only Java accessor returns its segments as a non-null array.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Strategy extends NativeObject {

    public native @NotNull Segment[] getSegments();
}
