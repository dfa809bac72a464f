/*
 * Fixes Animation's type to Size with native accessors; its getValue parameter is named progress
 * rather than time.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class SizeAnimation extends Animation<Size> {

    @Override
    @NotNull
    public native Size getBeginValue();

    @Override
    @NotNull
    public native Size getValue(double progress);

}
