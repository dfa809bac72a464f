/*
 * Rect path function whose init takes a start Rect and an end Rect plus two control Rects.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class RectBezierPathFunction extends RectPathFunction {

    @NotNull
    public final native RectBezierPathFunction init(@NotNull Rect startPoint, @NotNull Rect control1, @NotNull Rect control2, @NotNull Rect endPoint);

}
