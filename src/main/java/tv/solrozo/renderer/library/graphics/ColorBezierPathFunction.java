/*
 * Color path function whose init takes a start color and an end color plus two control colors.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ColorBezierPathFunction extends ColorPathFunction {

    @NotNull
    public final native ColorBezierPathFunction init(@NotNull Color startPoint, @NotNull Color control1, @NotNull Color control2, @NotNull Color endPoint);

}
