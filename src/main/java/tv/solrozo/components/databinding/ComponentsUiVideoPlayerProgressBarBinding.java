/*
 * Looks up the four views of the video-player progress bar (background, bar, indicator and spacer)
 * under a given root and keeps them as fields. inflate adds the layout's views straight into the
 * caller's parent and then binds that parent, so the parent becomes the root. bind fails with the
 * resource name of the first view it cannot find.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Container;

public final class ComponentsUiVideoPlayerProgressBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final View progressBarBar;

  @NonNull
  public final Container progressBarIndicator;

  @NonNull
  public final Space progressBarSpace;

  private ComponentsUiVideoPlayerProgressBarBinding(@NonNull View rootView,
      @NonNull View progressBarBackground, @NonNull View progressBarBar,
      @NonNull Container progressBarIndicator, @NonNull Space progressBarSpace) {
    this.rootView = rootView;
    this.progressBarBackground = progressBarBackground;
    this.progressBarBar = progressBarBar;
    this.progressBarIndicator = progressBarIndicator;
    this.progressBarSpace = progressBarSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsUiVideoPlayerProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The layout is inflated into parent and then bound through it, so a null parent is rejected
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is handed
    // parent rather than a returned child.
    inflater.inflate(R.layout.components_ui_video_player_progress_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentsUiVideoPlayerProgressBarBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups search the views below rootView in field order. For example, if both
    // progress_bar_bar and progress_bar_space are absent, only progress_bar_bar is reported,
    // because its check runs first.
    missingId: {
      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.progress_bar_bar;
      View progressBarBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_indicator;
      Container progressBarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIndicator == null) {
        break missingId;
      }

      id = R.id.progress_bar_space;
      Space progressBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSpace == null) {
        break missingId;
      }

      return new ComponentsUiVideoPlayerProgressBarBinding(rootView, progressBarBackground,
          progressBarBar, progressBarIndicator, progressBarSpace);
    }
    // Converts the numeric id into its resource name so the exception message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
