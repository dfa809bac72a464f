/*
 * Binds the crop-video player container layout, which is inflated directly into a caller-supplied
 * parent, to three typed fields: a crop rectangle and two mask views. inflate requires a non-null
 * parent, inflates the layout into it and binds that parent. bind finds the three required views
 * and throws a NullPointerException naming the first one it cannot find. Because the parent acts
 * as the root, rootView is a plain View.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateCropVideoPlayerContainerBinding implements ViewBinding {
  /**
   * This is the caller's parent view, not a view inflated from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View cropRectView;

  @NonNull
  public final View firstMaskView;

  @NonNull
  public final View lastMaskView;

  private CreateCropVideoPlayerContainerBinding(@NonNull View rootView,
      @NonNull View cropRectView, @NonNull View firstMaskView, @NonNull View lastMaskView) {
    this.rootView = rootView;
    this.cropRectView = cropRectView;
    this.firstMaskView = firstMaskView;
    this.lastMaskView = lastMaskView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCropVideoPlayerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time; this check makes a null parent fail at once with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the non-null parent, so its return value
    // is not kept.
    inflater.inflate(R.layout.create_crop_video_player_container, parent);
    // Binding the parent means the lookups search its subtree, where the inflated views were just
    // added.
    return bind(parent);
  }

  @NonNull
  public static CreateCropVideoPlayerContainerBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    missingId: {
      // All three fields are plain View, so any view class under these IDs is accepted and only
      // absence fails.
      id = R.id.crop_rect_view;
      View cropRectView = ViewBindings.findChildViewById(rootView, id);
      if (cropRectView == null) {
        break missingId;
      }

      id = R.id.first_mask_view;
      View firstMaskView = ViewBindings.findChildViewById(rootView, id);
      if (firstMaskView == null) {
        break missingId;
      }

      id = R.id.last_mask_view;
      View lastMaskView = ViewBindings.findChildViewById(rootView, id);
      if (lastMaskView == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as the plain View that was passed in.
      return new CreateCropVideoPlayerContainerBinding(rootView, cropRectView, firstMaskView,
          lastMaskView);
    }
    // The message uses the resource name, for example package:id/last_mask_view when only that
    // mask is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
