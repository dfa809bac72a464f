/*
 * Array path function whose init takes a start array and an end array plus two control arrays, all
 * non-null.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ArrayBezierPathFunction extends ArrayPathFunction {

    @NotNull
    public final native ArrayBezierPathFunction init(@NotNull double[] startPoint, @NotNull double[] control1, @NotNull double[] control2, @NotNull double[] endPoint);
}
