/*
 * Rect animation whose init takes no arguments and whose addAnimation accepts RectSingleAnimation
 * instances.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class RectKeyFrameAnimation extends RectAnimation {

    @NotNull
    public final native RectKeyFrameAnimation init();

    public final native void addAnimation(@NotNull RectSingleAnimation animation);

}
