/*
 * Float path function whose init takes just a start double and an end double.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class FloatLinearPathFunction extends FloatPathFunction {

    @NotNull
    public final native FloatLinearPathFunction init(double startPoint, double endPoint);

}
