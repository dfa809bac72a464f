/*
 * Color animation whose init takes no arguments and whose addAnimation accepts
 * ColorSingleAnimation instances.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ColorKeyFrameAnimation extends ColorAnimation {

    @NotNull
    public final native ColorKeyFrameAnimation init();

    public final native void addAnimation(@NotNull ColorSingleAnimation animation);

}
