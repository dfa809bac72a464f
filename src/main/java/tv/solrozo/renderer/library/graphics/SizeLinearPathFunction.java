/*
 * Size path function whose init takes just a start Size and an end Size.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class SizeLinearPathFunction extends SizePathFunction {

    @NotNull
    public final native SizeLinearPathFunction init(@NotNull Size startPoint, @NotNull Size endPoint);

}
