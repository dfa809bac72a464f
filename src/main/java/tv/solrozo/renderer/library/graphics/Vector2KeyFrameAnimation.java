/*
 * Vector2 animation whose init takes no arguments and whose addAnimation accepts
 * Vector2SingleAnimation instances.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector2KeyFrameAnimation extends Vector2Animation {

    @NotNull
    public final native Vector2KeyFrameAnimation init();

    public final native void addAnimation(@NotNull Vector2SingleAnimation animation);

}
