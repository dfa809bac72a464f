/*
 * Vector2 path function whose init takes just a start point and an end point.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector2LinearPathFunction extends Vector2PathFunction {

    @NotNull
    public final native Vector2LinearPathFunction init(@NotNull Vector2 startPoint, @NotNull Vector2 endPoint);

}
