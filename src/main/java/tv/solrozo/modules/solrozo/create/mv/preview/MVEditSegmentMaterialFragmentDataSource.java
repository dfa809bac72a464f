/*
 * Two boolean checks, each given the fragment, for whether a segment may be removed or replaced.
 */
package tv.solrozo.modules.solrozo.create.mv.preview;

import org.jetbrains.annotations.NotNull;

public interface MVEditSegmentMaterialFragmentDataSource {
    boolean canRemoveSegment(@NotNull MVEditSegmentMaterialFragment fragment);

    boolean canReplaceSegment(@NotNull MVEditSegmentMaterialFragment fragment);
}
