/*
 * Vector2 animation whose init pairs one TimingFunction with one Vector2PathFunction.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector2SingleAnimation extends Vector2Animation {

    @NotNull
    public final native Vector2SingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull Vector2PathFunction pathFunction);

}
