/*
 * Binds the crop-video control layout, whose children are inflated straight into a caller-supplied
 * parent rather than under a root of their own. inflate requires a non-null parent, inflates the
 * layout into it, and then binds that same parent. bind finds nine required views, including left
 * and right crop buttons with spacers and masks, a crop rectangle, a thumbnail LinearLayout and a
 * time indicator. If any is missing, it throws a NullPointerException naming the first absent ID.
 * Because the parent serves as the root, rootView is typed as a plain View and getRoot returns
 * that parent.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.create.R;

public final class CreateCropVideoControlViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or bind, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout cropLeftButton;

  @NonNull
  public final Space cropLeftButtonSpacer;

  @NonNull
  public final View cropLeftMask;

  @NonNull
  public final Container cropRectView;

  @NonNull
  public final ConstraintLayout cropRightButton;

  @NonNull
  public final Space cropRightButtonSpacer;

  @NonNull
  public final View cropRightMask;

  @NonNull
  public final LinearLayout thumbnailContainer;

  @NonNull
  public final ConstraintLayout timeIndicator;

  private CreateCropVideoControlViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cropLeftButton, @NonNull Space cropLeftButtonSpacer,
      @NonNull View cropLeftMask, @NonNull Container cropRectView,
      @NonNull ConstraintLayout cropRightButton, @NonNull Space cropRightButtonSpacer,
      @NonNull View cropRightMask, @NonNull LinearLayout thumbnailContainer,
      @NonNull ConstraintLayout timeIndicator) {
    this.rootView = rootView;
    this.cropLeftButton = cropLeftButton;
    this.cropLeftButtonSpacer = cropLeftButtonSpacer;
    this.cropLeftMask = cropLeftMask;
    this.cropRectView = cropRectView;
    this.cropRightButton = cropRightButton;
    this.cropRightButtonSpacer = cropRightButtonSpacer;
    this.cropRightMask = cropRightMask;
    this.thumbnailContainer = thumbnailContainer;
    this.timeIndicator = timeIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCropVideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so this explicit check makes a null parent fail here
    // with the message parent instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent; the return value is not needed because the binding is built on parent.
    inflater.inflate(R.layout.create_crop_video_control_view, parent);
    // bind receives the parent, so every lookup searches the parent's subtree, where the inflated
    // children now sit.
    return bind(parent);
  }

  @NonNull
  public static CreateCropVideoControlViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    // Nine lookups run in field order; id ends as the first missing ID, so if both crop_rect_view
    // and time_indicator are absent the error names crop_rect_view.
    missingId: {
      id = R.id.crop_left_button;
      ConstraintLayout cropLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (cropLeftButton == null) {
        break missingId;
      }

      id = R.id.crop_left_button_spacer;
      Space cropLeftButtonSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cropLeftButtonSpacer == null) {
        break missingId;
      }

      // cropLeftMask is typed as plain View, so any view class is accepted under this ID.
      id = R.id.crop_left_mask;
      View cropLeftMask = ViewBindings.findChildViewById(rootView, id);
      if (cropLeftMask == null) {
        break missingId;
      }

      id = R.id.crop_rect_view;
      Container cropRectView = ViewBindings.findChildViewById(rootView, id);
      if (cropRectView == null) {
        break missingId;
      }

      id = R.id.crop_right_button;
      ConstraintLayout cropRightButton = ViewBindings.findChildViewById(rootView, id);
      if (cropRightButton == null) {
        break missingId;
      }

      id = R.id.crop_right_button_spacer;
      Space cropRightButtonSpacer = ViewBindings.findChildViewById(rootView, id);
      if (cropRightButtonSpacer == null) {
        break missingId;
      }

      id = R.id.crop_right_mask;
      View cropRightMask = ViewBindings.findChildViewById(rootView, id);
      if (cropRightMask == null) {
        break missingId;
      }

      // A LinearLayout is required here; a different view type under this ID throws
      // ClassCastException on assignment.
      id = R.id.thumbnail_container;
      LinearLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.time_indicator;
      ConstraintLayout timeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (timeIndicator == null) {
        break missingId;
      }

      // No cast is applied because the root is kept as a plain View, so any parent type works.
      return new CreateCropVideoControlViewBinding(rootView, cropLeftButton, cropLeftButtonSpacer,
          cropLeftMask, cropRectView, cropRightButton, cropRightButtonSpacer, cropRightMask,
          thumbnailContainer, timeIndicator);
    }
    // The message carries the full package:id/name string of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
