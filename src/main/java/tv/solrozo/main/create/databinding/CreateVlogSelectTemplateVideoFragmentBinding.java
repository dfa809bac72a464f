/*
 * Wraps one inflated create_vlog_select_template_video_fragment layout and holds its four required
 * views: a logo, a ProgressBar, an ExoPlayerView and the ConstraintLayout holding the player. The
 * inflate overloads build the tree and call bind. bind looks up each view by id and either returns
 * a complete instance or throws naming the first missing id.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;
import tv.solrozo.components.ui.video.ExoPlayerView;

public final class CreateVlogSelectTemplateVideoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final ProgressBar videoLoadingView;

  /**
   * A player view type from the components library; this class only keeps the reference and does
   * no playback setup.
   */
  @NonNull
  public final ExoPlayerView videoPlayerView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView, found by its own id.
   */
  @NonNull
  public final ConstraintLayout videoPlayerViewContainer;

  /**
   * Private; reached only from bind once all four lookups succeed.
   */
  private CreateVlogSelectTemplateVideoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView logoImageView, @NonNull ProgressBar videoLoadingView,
      @NonNull ExoPlayerView videoPlayerView,
      @NonNull ConstraintLayout videoPlayerViewContainer) {
    this.rootView = rootView;
    this.logoImageView = logoImageView;
    this.videoLoadingView = videoLoadingView;
    this.videoPlayerView = videoPlayerView;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogSelectTemplateVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached result with no parent to derive the root's LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogSelectTemplateVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.create_vlog_select_template_video_fragment, parent, false);
    // attachToParent true with a null parent throws at addView before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogSelectTemplateVideoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups follow the field order, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      ProgressBar videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      ExoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Checked last; if the player view and its container are both missing, video_player_view is
      // reported.
      id = R.id.video_player_view_container;
      ConstraintLayout videoPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerViewContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, though every child
      // was found.
      return new CreateVlogSelectTemplateVideoFragmentBinding((ConstraintLayout) rootView,
          logoImageView, videoLoadingView, videoPlayerView, videoPlayerViewContainer);
    }
    // For example, a layout lacking only video_loading_view passes the logo lookup, breaks on the
    // second, and reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
