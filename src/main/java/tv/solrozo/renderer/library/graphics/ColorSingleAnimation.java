/*
 * Color animation whose init pairs one TimingFunction with one ColorPathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ColorSingleAnimation extends ColorAnimation {

    @NotNull
    public final native ColorSingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull ColorPathFunction pathFunction);

}
