/*
 * Fixes PathFunction to Color with a native getValue taking progress.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class ColorPathFunction extends PathFunction<Color> {

    @Override
    @NotNull
    public native Color getValue(double progress);

}
