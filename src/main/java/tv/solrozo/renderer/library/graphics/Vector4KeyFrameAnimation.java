/*
 * Builds a Vector4 animation from segments passed to addAnimation, which accepts only
 * Vector4SingleAnimation.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector4KeyFrameAnimation extends Vector4Animation {

    public final native @NotNull Vector4KeyFrameAnimation init();

    public final native void addAnimation(@NotNull Vector4SingleAnimation animation);
}
