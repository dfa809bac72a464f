/*
 * Fixes Animation's type to double arrays and implements both accessors natively for every
 * subclass.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class ArrayAnimation extends Animation<double[]> {

    @Override
    @NotNull
    public native double[] getBeginValue();

    @Override
    @NotNull
    public native double[] getValue(double time);

}
