/*
 * Fixes Animation's type to Rect and implements both accessors natively.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class RectAnimation extends Animation<Rect> {

    @Override
    @NotNull
    public native Rect getBeginValue();

    @Override
    @NotNull
    public native Rect getValue(double time);

}
