/*
 * Rect path function whose init takes a nullable start Rect and a required non-null end Rect.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RectLinearPathFunction  extends RectPathFunction {

    @NotNull
    public final native RectLinearPathFunction init(@Nullable Rect startPoint, @NotNull Rect endPoint);

}
