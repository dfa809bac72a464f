/*
 * Fixes PathFunction to double arrays with a native getValue taking progress.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class ArrayPathFunction extends PathFunction<double[]> {

    @Override
    @NotNull
    public native double[] getValue(double progress);

}
