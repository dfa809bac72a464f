/*
 * Size animation whose init takes no arguments and whose addAnimation accepts SizeSingleAnimation
 * instances.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class SizeKeyFrameAnimation extends SizeAnimation {

    @NotNull
    public final native SizeKeyFrameAnimation init();

    public final native void addAnimation(@NotNull SizeSingleAnimation animation);

}
