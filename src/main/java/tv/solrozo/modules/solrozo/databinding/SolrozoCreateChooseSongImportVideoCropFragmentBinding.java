/*
 * Provides typed, non-null references to a ConstraintLayout root and five of its descendants: a
 * LinearLayout, a CropVideoControlView, a text view, a Button and an inner ConstraintLayout.
 * Creation goes through inflate or bind. bind checks each id in turn and builds the instance only
 * when all five are present; otherwise it throws, naming the first missing id. The fields never
 * change after construction.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlView;

public final class SolrozoCreateChooseSongImportVideoCropFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlViewContainer;

  @NonNull
  public final CropVideoControlView cropControlView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout videoPlayerContainer;

  /**
   * Assigns without checking; only bind can reach this private constructor.
   */
  private SolrozoCreateChooseSongImportVideoCropFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controlViewContainer, @NonNull CropVideoControlView cropControlView,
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
  public static SolrozoCreateChooseSongImportVideoCropFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the layout file are not applied until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportVideoCropFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attachment happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_video_crop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportVideoCropFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every lookup sets id first, so a break from any of the five checks leaves id naming the
    // failed view. For example, a layout lacking crop_control_view stops after
    // control_view_container and reports R.id.crop_control_view.
    missingId: {
      id = R.id.control_view_container;
      LinearLayout controlViewContainer = ViewBindings.findChildViewById(rootView, id);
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new SolrozoCreateChooseSongImportVideoCropFragmentBinding((ConstraintLayout) rootView,
          controlViewContainer, cropControlView, durationTextView, okButton, videoPlayerContainer);
    }
    // Only the break path reaches this line, and the error names one id even when several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
