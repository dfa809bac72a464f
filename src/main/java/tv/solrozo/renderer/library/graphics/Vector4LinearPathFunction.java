/*
 * A Vector4 path function defined only by a begin vector and a finish vector, passed to native
 * init.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class Vector4LinearPathFunction extends Vector4PathFunction {

    public final native @NotNull Vector4LinearPathFunction init(@NotNull Vector4 beginValue, @NotNull Vector4 finishValue);
}
