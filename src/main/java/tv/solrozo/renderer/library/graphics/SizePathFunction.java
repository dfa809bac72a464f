/*
 * Fixes PathFunction to Size with a native getValue taking progress.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public abstract class SizePathFunction extends PathFunction<Size> {

    @Override
    @NotNull
    public native Size getValue(double progress);

}
