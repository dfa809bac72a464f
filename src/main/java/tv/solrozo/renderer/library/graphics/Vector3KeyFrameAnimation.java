/*
 * Builds a Vector3 animation from segments passed to addAnimation, which accepts only
 * Vector3SingleAnimation.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector3KeyFrameAnimation extends Vector3Animation {

    public final native @NotNull Vector3KeyFrameAnimation init();

    public final native void addAnimation(@NotNull Vector3SingleAnimation animation);
}
