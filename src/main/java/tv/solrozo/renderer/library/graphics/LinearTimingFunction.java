/*
 * TimingFunction whose init takes a single Vector2 named position.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class LinearTimingFunction extends TimingFunction {

    @NotNull
    public final native LinearTimingFunction init(@NotNull Vector2 position);

}
