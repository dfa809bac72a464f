/*
 * Vector2 path function whose init takes a start point and an end point plus two control points.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector2BezierPathFunction extends Vector2PathFunction {

    @NotNull
    public final native Vector2BezierPathFunction init(@NotNull Vector2 startPoint, @NotNull Vector2 control1, @NotNull Vector2 control2, @NotNull Vector2 endPoint);

}
