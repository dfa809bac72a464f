/*
 * Array animation whose init takes no arguments and whose addAnimation accepts
 * ArraySingleAnimation instances.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ArrayKeyFrameAnimation extends ArrayAnimation {

    @NotNull
    public final native ArrayKeyFrameAnimation init();

    public final native void addAnimation(@NotNull ArraySingleAnimation animation);

}
