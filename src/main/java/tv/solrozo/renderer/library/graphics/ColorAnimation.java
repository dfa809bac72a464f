/*
 * Fixes Animation's type to Color and implements the begin-value and timed-value accessors
 * natively.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class ColorAnimation extends Animation<Color> {

    @Override
    @NotNull
    public native Color getBeginValue();

    @Override
    @NotNull
    public native Color getValue(double time);

}
