/*
 * Float path function whose init takes four primitive doubles: a start, two controls and an end.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class FloatBezierPathFunction extends FloatPathFunction {

    @NotNull
    public final native FloatBezierPathFunction init(double startPoint, double control1, double control2, double endPoint);

}
