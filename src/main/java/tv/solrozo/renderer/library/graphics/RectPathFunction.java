/*
 * Fixes PathFunction to Rect with a native getValue taking progress.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class RectPathFunction extends PathFunction<Rect> {

    @Override
    @NotNull
    public native Rect getValue(double progress);

}
