/*
 * Callback contract keyed by a Strategy: an implementer reports its frame rate and builds a
 * non-null UserConfig for it.
 */
package tv.solrozo.renderer.renderer.album;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.renderer.library.foundation.NativeInterface;

public interface StrategyDataSource extends NativeInterface {

    double getFrameRate(@NotNull Strategy strategy);
    @NotNull UserConfig createUserConfig(@NotNull Strategy strategy);
}
