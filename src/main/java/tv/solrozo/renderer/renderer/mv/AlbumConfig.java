/*
 * Native container for an array of AlbumConfigSegment values, which setSegments takes as a whole
 * array and getSegments returns non-null.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class AlbumConfig extends NativeObject {

    public native @NotNull AlbumConfig init();

    public native @NotNull AlbumConfigSegment[] getSegments();

    public native void setSegments(@NotNull AlbumConfigSegment[] segments);
}
