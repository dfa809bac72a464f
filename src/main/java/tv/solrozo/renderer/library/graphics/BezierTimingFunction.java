/*
 * TimingFunction whose init takes three Vector2 points: a start, a single control and an end.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class BezierTimingFunction extends TimingFunction {

    @NotNull
    public final native BezierTimingFunction init(@NotNull Vector2 startPoint, @NotNull Vector2 control, @NotNull Vector2 endPoint);

}
