/*
 * A single Vector3 animation that pairs one TimingFunction with one Vector3PathFunction, either
 * linear or Bezier.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector3SingleAnimation extends Vector3Animation {

    public final native @NotNull Vector3SingleAnimation init(@NotNull TimingFunction timingFunction, @NotNull Vector3PathFunction pathFunction);
}
