/*
 * Fixes PathFunction's type to Vector4 and evaluates getValue natively for both the linear and
 * Bezier subclasses.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class Vector4PathFunction extends PathFunction<Vector4> {

    @Override
    public native @NotNull Vector4 getValue(double progress);
}
