/*
 * Declares a Vector3 path function built from four vectors, with getValue inherited natively from
 * Vector3PathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector3BezierPathFunction extends Vector3PathFunction {

    /**
     * Arguments go in curve order: begin, first control, second control, finish. Swapping any two
     * changes the path.
     */
    public final native @NotNull Vector3BezierPathFunction init(@NotNull Vector3 beginValue,
                                                                  @NotNull Vector3 controlValue1,
                                                                  @NotNull Vector3 controlValue2,
                                                                  @NotNull Vector3 finishValue);
}
