/*
 * Size animation whose init pairs one TimingFunction with one SizePathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class SizeSingleAnimation extends SizeAnimation {

    @NotNull
    public final native SizeSingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull SizePathFunction pathFunction);

}
