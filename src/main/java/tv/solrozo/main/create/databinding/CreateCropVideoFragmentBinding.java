/*
 * Binds the crop-video screen layout to typed fields: two Buttons, a container for the controls, a
 * CropVideoControlView, a duration text view and a VideoPlayerContainer. inflate builds the tree
 * and passes its root to bind. bind looks up the six required views in order and constructs the
 * binding only if all are present; the first missing ID is reported in a NullPointerException.
 * Callers reach the crop control and player views through the public final fields.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.Button;
import tv.solrozo.main.create.R;
import tv.solrozo.main.create.cropvideo.CropVideoControlView;
import tv.solrozo.main.create.cropvideo.VideoPlayerContainer;

public final class CreateCropVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final ConstraintLayout controlViewContainer;

  @NonNull
  public final CropVideoControlView cropControlView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final VideoPlayerContainer videoPlayerContainer;

  private CreateCropVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button collectButton, @NonNull ConstraintLayout controlViewContainer,
      @NonNull CropVideoControlView cropControlView, @NonNull AppCompatTextView durationTextView,
      @NonNull Button finishButton, @NonNull VideoPlayerContainer videoPlayerContainer) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.controlViewContainer = controlViewContainer;
    this.cropControlView = cropControlView;
    this.durationTextView = durationTextView;
    this.finishButton = finishButton;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCropVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCropVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; a given parent only shapes its layout
    // params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.create_crop_video_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCropVideoFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report the last looked-up ID.
    int id;
    // Every lookup first stores its ID in id, so when control breaks out id names the first
    // missing view; with both finish_button and video_player_container absent, finish_button is
    // reported.
    missingId: {
      id = R.id.collect_button;
      Button collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.control_view_container;
      ConstraintLayout controlViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlViewContainer == null) {
        break missingId;
      }

      // The view under crop_control_view must be a CropVideoControlView; another class there
      // throws ClassCastException rather than the missing-view error.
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

      // finishButton shares the Button type with collectButton but is looked up under its own ID,
      // so the two must be distinct views.
      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      VideoPlayerContainer videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // All six views were found; the cast requires a ConstraintLayout as the layout root.
      return new CreateCropVideoFragmentBinding((ConstraintLayout) rootView, collectButton,
          controlViewContainer, cropControlView, durationTextView, finishButton,
          videoPlayerContainer);
    }
    // getResourceName turns the numeric ID into package:id/name text for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
