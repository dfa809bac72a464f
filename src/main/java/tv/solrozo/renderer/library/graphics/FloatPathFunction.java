/*
 * Fixes PathFunction to boxed Double with a native getValue taking progress.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class FloatPathFunction  extends PathFunction<Double> {

    @Override
    @NotNull
    public native Double getValue(double progress);

}
