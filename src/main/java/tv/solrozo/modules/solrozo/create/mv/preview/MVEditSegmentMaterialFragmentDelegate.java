/*
 * Six callbacks. Four of them receive the MVEditSegmentMaterialFragment involved; onBoundsChanged
 * and onEditModeChanged receive only a Rect or a flag.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

public interface MVEditSegmentMaterialFragmentDelegate {
    void onAutoFillRequested(@NotNull MVEditSegmentMaterialFragment fragment, @NotNull AutoFillTextMode mode, int segmentIndex);

    void onBoundsChanged(@NotNull Rect rect);

    void onEditModeChanged(boolean editing);

    /**
     * The only callback that returns a value; the boolean answers the move request given by
     * position, start and end.
     */
    boolean onSegmentMove(@NotNull MVEditSegmentMaterialFragment fragment, int position, int start, int end);

    void onSegmentReordered(@NotNull MVEditSegmentMaterialFragment fragment, int fromIndex, int toIndex);

    void onSegmentSelected(@NotNull MVEditSegmentMaterialFragment fragment, int index);
}
