/*
 * Float animation whose init pairs one TimingFunction with one FloatPathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class FloatSingleAnimation extends FloatAnimation {

    @NotNull
    public final native FloatSingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull FloatPathFunction pathFunction);

}
