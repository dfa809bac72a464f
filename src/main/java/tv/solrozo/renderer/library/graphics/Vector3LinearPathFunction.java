/*
 * A Vector3 path function defined only by a begin vector and a finish vector, passed to native
 * init.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector3LinearPathFunction extends Vector3PathFunction {

    public final native @NotNull Vector3LinearPathFunction init(@NotNull Vector3 beginValue, @NotNull Vector3 finishValue);
}
