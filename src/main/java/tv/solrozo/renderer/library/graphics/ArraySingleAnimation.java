/*
 * Array animation whose init pairs one TimingFunction with one ArrayPathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class ArraySingleAnimation extends ArrayAnimation {

    @NotNull
    public final native ArraySingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull ArrayPathFunction pathFunction);

}
