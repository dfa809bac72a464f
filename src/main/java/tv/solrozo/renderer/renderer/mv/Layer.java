/*
 * Native layer whose segments are built by createSegments for a frame rate; updateUserSegment
 * applies a UserConfigSegment at an index, and toJsonString serializes for a frame rate and index.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeObject;

public final class Layer extends NativeObject {

    public native void createSegments(double frameRate);
    public native void updateUserSegment(double frameRate, @NotNull UserConfigSegment segment, int index);
    public native @NotNull Segment[] getSegments();
    public native @NotNull Line[] getMvLines();
    public native @NotNull String toJsonString(double frameRate, int index);
}
