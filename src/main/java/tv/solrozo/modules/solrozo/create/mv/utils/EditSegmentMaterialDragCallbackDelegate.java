/*
 * Callback contract an EditSegmentMaterialDragCallback calls to report a drag's start, each move
 * between positions, and its end, with start and move returning a boolean.
 */
package tv.solrozo.modules.solrozo.create.mv.utils;

import org.jetbrains.annotations.NotNull;

public interface EditSegmentMaterialDragCallbackDelegate {
    boolean onDragStart(@NotNull EditSegmentMaterialDragCallback callback, int position);

    boolean onDragMove(@NotNull EditSegmentMaterialDragCallback callback, int fromPosition, int toPosition);

    void onDragEnd(@NotNull EditSegmentMaterialDragCallback callback);
}
