/*
 * Fixes Animation's type to Vector2 and implements both accessors natively.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class Vector2Animation extends Animation<Vector2> {

    @Override
    @NotNull
    public native Vector2 getBeginValue();

    @Override
    @NotNull
    public native Vector2 getValue(double time);

}
