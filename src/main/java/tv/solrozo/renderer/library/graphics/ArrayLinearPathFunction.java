/*
 * Array path function whose init takes just a start array and an end array.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ArrayLinearPathFunction extends ArrayPathFunction {

    @NotNull
    public final native ArrayLinearPathFunction init(@NotNull double[] startPoint, @NotNull double[] endPoint);

}
