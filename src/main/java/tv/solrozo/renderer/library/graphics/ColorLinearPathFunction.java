/*
 * Color path function whose init takes just a start color and an end color.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ColorLinearPathFunction extends ColorPathFunction {

    @NotNull
    public final native ColorLinearPathFunction init(@NotNull Color startPoint, @NotNull Color endPoint);

}
