/*
 * Inflates or wraps one layout and binds five required children: two ConstraintLayout containers,
 * a CropVideoControlView, a duration text view and an OK Button. inflate builds the view tree and
 * hands it to bind. bind verifies each child by id before calling the private constructor, so
 * callers get either every reference or an exception.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlView;

public final class SolrozoCreateUploadCropVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root is also a ConstraintLayout but is held separately in rootView; this field is a child
   * found by its own id.
   */
  @NonNull
  public final ConstraintLayout controlViewContainer;

  @NonNull
  public final CropVideoControlView cropControlView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout videoPlayerContainer;

  private SolrozoCreateUploadCropVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlViewContainer, @NonNull CropVideoControlView cropControlView,
      @NonNull AppCompatTextView durationTextView, @NonNull Button okButton,
      @NonNull ConstraintLayout videoPlayerContainer) {
    this.rootView = rootView;
    this.controlViewContainer = controlViewContainer;
    this.cropControlView = cropControlView;
    this.durationTextView = durationTextView;
    this.okButton = okButton;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateUploadCropVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateUploadCropVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only. Attachment happens below on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_upload_crop_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateUploadCropVideoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // Lookups run in the order of the fields, and the first null leaves the block without
    // searching any later view. ViewBindings.findChildViewById looks only among rootView's
    // children and their subtrees, so an id carried by rootView itself would not match.
    missingId: {
      id = R.id.control_view_container;
      ConstraintLayout controlViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlViewContainer == null) {
        break missingId;
      }

      id = R.id.crop_control_view;
      CropVideoControlView cropControlView = ViewBindings.findChildViewById(rootView, id);
      if (cropControlView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      ConstraintLayout videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // Every reference passed here has been null-checked, matching the @NonNull fields. The cast
      // throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new SolrozoCreateUploadCropVideoFragmentBinding((ConstraintLayout) rootView,
          controlViewContainer, cropControlView, durationTextView, okButton, videoPlayerContainer);
    }
    // Reached only by a break; getResourceName turns the stored id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
