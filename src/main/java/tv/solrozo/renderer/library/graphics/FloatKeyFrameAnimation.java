/*
 * Float animation whose init takes no arguments and whose addAnimation accepts
 * FloatSingleAnimation instances.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class FloatKeyFrameAnimation extends FloatAnimation {

    @NotNull
    public final native FloatKeyFrameAnimation init();

    public final native void addAnimation(@NotNull FloatSingleAnimation animation);

}
