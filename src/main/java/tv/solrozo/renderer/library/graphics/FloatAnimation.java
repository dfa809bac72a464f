/*
 * Fixes Animation's type to boxed Double, with both native accessors marked non-null.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class FloatAnimation extends Animation<Double> {

    @Override
    @NotNull
    public native Double getBeginValue();

    @Override
    @NotNull
    public native Double getValue(double time);

}
