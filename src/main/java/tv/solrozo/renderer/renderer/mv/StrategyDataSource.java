/*
 * Callback contract keyed by a Strategy: an implementer reports a frame rate and maps a given path
 * to a non-null lyrics path.
 */
package tv.solrozo.renderer.renderer.mv;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeInterface;

public interface StrategyDataSource extends NativeInterface {

    double getFrameRate(@NotNull Strategy strategy);
    @NotNull String getLyricsPath(@NotNull Strategy strategy, @NotNull String path);
}
