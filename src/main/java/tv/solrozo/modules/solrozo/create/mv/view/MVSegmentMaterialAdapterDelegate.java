/*
 * Callback contract through which an MVSegmentMaterialAdapter reports that it is ready and passes
 * on segment drag, long-press and remove events. Each event hands over the adapter itself, and the
 * segment events also pass the MVUserSegmentConfig involved.
 */
package tv.solrozo.modules.solrozo.create.mv.view;

import org.jetbrains.annotations.NotNull;

import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserSegmentConfig;

public interface MVSegmentMaterialAdapterDelegate {
    void onAdapterReady(@NotNull MVSegmentMaterialAdapter adapter);

    void onSegmentDrag(@NotNull MVSegmentMaterialAdapter adapter, @NotNull MVUserSegmentConfig segment, int position);

    boolean onSegmentLongPress(@NotNull MVSegmentMaterialAdapter adapter, @NotNull MVUserSegmentConfig segment);

    void onSegmentRemove(@NotNull MVSegmentMaterialAdapter adapter, @NotNull MVUserSegmentConfig segment, int segmentIndex);
}
