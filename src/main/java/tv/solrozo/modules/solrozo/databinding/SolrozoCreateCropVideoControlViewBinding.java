/*
 * Binds the crop-video control layout to typed fields, so callers can reach its views without
 * doing their own lookups. inflate adds the layout's views straight into a parent the caller
 * supplies and then binds that parent, so the parent itself becomes the root. bind can also be
 * called on its own with any view whose descendants carry the expected IDs. Lookups run in a fixed
 * order and stop at the first missing ID, and the thrown exception reports that ID by resource
 * name.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateCropVideoControlViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding is built through inflate, this is the caller's parent
   * rather than a view created from the layout.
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
  public final AppCompatTextView endTimeTextView;

  @NonNull
  public final AppCompatTextView startTimeTextView;

  @NonNull
  public final LinearLayout thumbnailContainer;

  @NonNull
  public final ConstraintLayout timeIndicator;

  private SolrozoCreateCropVideoControlViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cropLeftButton, @NonNull Space cropLeftButtonSpacer,
      @NonNull View cropLeftMask, @NonNull Container cropRectView,
      @NonNull ConstraintLayout cropRightButton, @NonNull Space cropRightButtonSpacer,
      @NonNull View cropRightMask, @NonNull AppCompatTextView endTimeTextView,
      @NonNull AppCompatTextView startTimeTextView, @NonNull LinearLayout thumbnailContainer,
      @NonNull ConstraintLayout timeIndicator) {
    this.rootView = rootView;
    this.cropLeftButton = cropLeftButton;
    this.cropLeftButtonSpacer = cropLeftButtonSpacer;
    this.cropLeftMask = cropLeftMask;
    this.cropRectView = cropRectView;
    this.cropRightButton = cropRightButton;
    this.cropRightButtonSpacer = cropRightButtonSpacer;
    this.cropRightMask = cropRightMask;
    this.endTimeTextView = endTimeTextView;
    this.startTimeTextView = startTimeTextView;
    this.thumbnailContainer = thumbnailContainer;
    this.timeIndicator = timeIndicator;
  }

  /**
   * Typed as plain View because the root may be whatever parent ViewGroup the caller passed to
   * inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is required because the two-argument inflate call attaches the inflated views to it
   * directly, so there is no separate root view to return.
   */
  @NonNull
  public static SolrozoCreateCropVideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the content to parent, and its return value is not kept because bind
    // works from parent.
    inflater.inflate(R.layout.solrozo_create_crop_video_control_view, parent);
    return bind(parent);
  }

  /**
   * Works on an existing view tree, which must contain every listed ID; otherwise it throws a
   * NullPointerException instead of returning a partly filled binding.
   */
  @NonNull
  public static SolrozoCreateCropVideoControlViewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call; the method
    // returns from inside the block only when all eleven views are found.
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

      id = R.id.end_time_text_view;
      AppCompatTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      AppCompatTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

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

      return new SolrozoCreateCropVideoControlViewBinding(rootView,
          cropLeftButton, cropLeftButtonSpacer, cropLeftMask, cropRectView, cropRightButton,
          cropRightButtonSpacer, cropRightMask, endTimeTextView, startTimeTextView,
          thumbnailContainer, timeIndicator);
    }
    // Example: if crop_rect_view is absent, the first three lookups succeed, id is left at
    // R.id.crop_rect_view, and its resource name goes into the message. The local reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
