/*
 * Fixes PathFunction's type to Vector3 and evaluates getValue natively for both the linear and
 * Bezier subclasses.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class Vector3PathFunction extends PathFunction<Vector3> {

    @Override
    public native @NotNull Vector3 getValue(double progress);
}
