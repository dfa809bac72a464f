/*
 * Rect animation whose init pairs one TimingFunction with one RectPathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class RectSingleAnimation extends RectAnimation {

    @NotNull
    public final native RectSingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull RectPathFunction pathFunction);

}
