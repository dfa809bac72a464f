/*
 * Binds the crop-video screen layout, whose root is a ConstraintLayout, to typed fields for its
 * twelve child views, including a CropVideoControlView and a VideoPlayerContainer from the crop
 * package. inflate creates the layout detached, optionally adds it to a parent, and hands the new
 * root to bind. bind resolves each ID in a fixed order and aborts at the first one that is absent,
 * naming it in the exception. Because the root is the inflated layout itself rather than a
 * caller's parent, getRoot returns that ConstraintLayout, which callers can attach wherever they
 * need.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.crop.CropVideoControlView;
import tv.solrozo.modules.solrozo.create.crop.VideoPlayerContainer;

public final class SolrozoCreateCropVideoFragmentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, narrowed to ConstraintLayout by the cast made there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final Button collectButton;

  @NonNull
  public final LinearLayout controlViewContainer;

  @NonNull
  public final CropVideoControlView cropControlView;

  @NonNull
  public final ConstraintLayout cropNavigationBar;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final AppCompatImageView rotateImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final Container userPhotoContainer;

  @NonNull
  public final AppCompatImageView userPhotoImageView;

  @NonNull
  public final VideoPlayerContainer videoPlayerContainer;

  private SolrozoCreateCropVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull Button collectButton,
      @NonNull LinearLayout controlViewContainer, @NonNull CropVideoControlView cropControlView,
      @NonNull ConstraintLayout cropNavigationBar, @NonNull AppCompatTextView durationTextView,
      @NonNull Button finishButton, @NonNull AppCompatImageView rotateImageView,
      @NonNull AppCompatTextView userNameTextView, @NonNull Container userPhotoContainer,
      @NonNull AppCompatImageView userPhotoImageView,
      @NonNull VideoPlayerContainer videoPlayerContainer) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.collectButton = collectButton;
    this.controlViewContainer = controlViewContainer;
    this.cropControlView = cropControlView;
    this.cropNavigationBar = cropNavigationBar;
    this.durationTextView = durationTextView;
    this.finishButton = finishButton;
    this.rotateImageView = rotateImageView;
    this.userNameTextView = userNameTextView;
    this.userPhotoContainer = userPhotoContainer;
    this.userPhotoImageView = userPhotoImageView;
    this.videoPlayerContainer = videoPlayerContainer;
  }

  /**
   * Returns the narrower ConstraintLayout type, which Java permits as a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater does not resolve the root's layout params
   * against any parent.
   */
  @NonNull
  public static SolrozoCreateCropVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * attachToParent is false, parent may be null.
   */
  @NonNull
  public static SolrozoCreateCropVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.solrozo_create_crop_video_fragment, parent, false);
    // Attaching after inflation means the returned root is the same whichever flag is passed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout and must contain all twelve IDs; if an ID is
   * missing, a NullPointerException names it.
   */
  @NonNull
  public static SolrozoCreateCropVideoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that lookup's ID, so the code after the
    // block knows which view was absent.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.collect_button;
      Button collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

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

      id = R.id.crop_navigation_bar;
      ConstraintLayout cropNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (cropNavigationBar == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.finish_button;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.rotate_image_view;
      AppCompatImageView rotateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_photo_container;
      Container userPhotoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoContainer == null) {
        break missingId;
      }

      id = R.id.user_photo_image_view;
      AppCompatImageView userPhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoImageView == null) {
        break missingId;
      }

      id = R.id.video_player_container;
      VideoPlayerContainer videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of another type shows up as
      // a ClassCastException rather than a missing-ID error.
      return new SolrozoCreateCropVideoFragmentBinding((ConstraintLayout) rootView, closeImageView,
          collectButton, controlViewContainer, cropControlView, cropNavigationBar, durationTextView,
          finishButton, rotateImageView, userNameTextView, userPhotoContainer, userPhotoImageView,
          videoPlayerContainer);
    }
    // Example: if finish_button is not in the tree, the six earlier lookups succeed, id stays at
    // R.id.finish_button, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
