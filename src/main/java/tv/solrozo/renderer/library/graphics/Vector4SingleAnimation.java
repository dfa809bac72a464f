/*
 * A single Vector4 animation that pairs one TimingFunction with one Vector4PathFunction, either
 * linear or Bezier.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector4SingleAnimation extends Vector4Animation {

    public final native @NotNull Vector4SingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull Vector4PathFunction pathFunction);
}
