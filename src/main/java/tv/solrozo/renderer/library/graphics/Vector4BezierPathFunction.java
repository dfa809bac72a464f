/*
 * Declares a Vector4 path function built from four vectors, with getValue inherited natively from
 * Vector4PathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector4BezierPathFunction extends Vector4PathFunction {

    /**
     * Arguments go in curve order: begin, first control, second control, finish. Swapping any two
     * changes the path.
     */
    public final native @NotNull Vector4BezierPathFunction init(@NotNull Vector4 beginValue,
                                                                  @NotNull Vector4 controlValue1,
                                                                  @NotNull Vector4 controlValue2,
                                                                  @NotNull Vector4 finishValue);
}
