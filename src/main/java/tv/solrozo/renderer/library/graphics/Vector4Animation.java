/*
 * Fixes Animation to Vector4 and supplies native getBeginValue and getValue, which the single and
 * key-frame subclasses inherit.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class Vector4Animation extends Animation<Vector4> {

    @Override
    public native @NotNull Vector4 getBeginValue();

    @Override
    public native @NotNull Vector4 getValue(double progress);
}
