/*
 * Callbacks from a video crop control view. They cover the view being shown and hidden, live
 * updates of the crop range's start and end as doubles, and a final call once a range change
 * finishes.
 */
package tv.solrozo.modules.solrozo.create.crop;

import org.jetbrains.annotations.NotNull;

public interface CropVideoControlViewCallback {
    void onControlViewShown(@NotNull CropVideoControlView view);
    void onCropRectChanged(@NotNull CropVideoControlView view, double start, double end);
    void onCropStartChanged(@NotNull CropVideoControlView view, double start);
    void onCropEndChanged(@NotNull CropVideoControlView view, double end);
    void onCropRectChangeFinished(@NotNull CropVideoControlView view,double start, double end);
    void onControlViewHidden(@NotNull CropVideoControlView view);
}
