/*
 * Size path function whose init takes a start Size and an end Size plus two control Sizes.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;

public final class SizeBezierPathFunction extends SizePathFunction {

    @NotNull
    public final native SizeBezierPathFunction init(@NotNull Size startPoint, @NotNull Size control1, @NotNull Size control2, @NotNull Size endPoint);

}
