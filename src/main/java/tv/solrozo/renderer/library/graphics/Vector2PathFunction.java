/*
 * Fixes PathFunction to Vector2 with a native getValue taking progress.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class Vector2PathFunction extends PathFunction<Vector2> {

    @Override
    @NotNull
    public native Vector2 getValue(double progress);

}
