/*
 * Binds a layout holding three plain views by inflating it into a required parent and then binding
 * that parent as the root. bind stops at the first absent ID and throws an exception carrying its
 * resource name.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateCropVideoPlayerContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cropRectView;

  @NonNull
  public final View firstMaskView;

  @NonNull
  public final View lastMaskView;

  private SolrozoCreateCropVideoPlayerContainerBinding(@NonNull View rootView,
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
  public static SolrozoCreateCropVideoPlayerContainerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.solrozo_create_crop_video_player_container, parent);
    return bind(parent);
  }

  /**
   * All three fields are typed as plain View, so a view of any class carrying these IDs satisfies
   * the lookups.
   */
  @NonNull
  public static SolrozoCreateCropVideoPlayerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new SolrozoCreateCropVideoPlayerContainerBinding(rootView, cropRectView, firstMaskView,
          lastMaskView);
    }
    // Example: if last_mask_view is absent, the first two lookups succeed, id stays at
    // R.id.last_mask_view, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
