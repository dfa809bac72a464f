/*
 * Gathers the nine views of the fullscreen video control layout under one root so callers can
 * reach them as typed fields. These include the close image, play/pause toggle and container, seek
 * bar, current and total time texts, name text and loading spinner. inflate adds the layout's
 * views directly into the given parent and then binds that parent, so the parent serves as the
 * root. bind checks every view before building the object, so a partly matching hierarchy never
 * yields a binding with null fields; it throws with the name of the first missing view.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.ToggleButton;

public final class ComponentsVideoFullscreenControlViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final ConstraintLayout controlContainer;

  @NonNull
  public final AppCompatTextView currentPlayTimeTextView;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final ToggleButton playPauseButton;

  @NonNull
  public final LinearLayout playPauseContainer;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final AppCompatTextView totalPlayTimeTextView;

  @NonNull
  public final ProgressBar videoPlayerLoadingView;

  /**
   * Kept private so instances come only from bind, which has already checked that every view
   * exists.
   */
  private ComponentsVideoFullscreenControlViewBinding(@NonNull View rootView,
      @NonNull AppCompatImageView closeImageView, @NonNull ConstraintLayout controlContainer,
      @NonNull AppCompatTextView currentPlayTimeTextView, @NonNull AppCompatTextView nameTextView,
      @NonNull ToggleButton playPauseButton, @NonNull LinearLayout playPauseContainer,
      @NonNull SeekBar seekBar, @NonNull AppCompatTextView totalPlayTimeTextView,
      @NonNull ProgressBar videoPlayerLoadingView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.controlContainer = controlContainer;
    this.currentPlayTimeTextView = currentPlayTimeTextView;
    this.nameTextView = nameTextView;
    this.playPauseButton = playPauseButton;
    this.playPauseContainer = playPauseContainer;
    this.seekBar = seekBar;
    this.totalPlayTimeTextView = totalPlayTimeTextView;
    this.videoPlayerLoadingView = videoPlayerLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsVideoFullscreenControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflating, since both the inflation and the later bind go
    // through parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with just a parent attaches the views to it, so the root handed to bind is parent
    // itself, not a separate child.
    inflater.inflate(R.layout.components_video_fullscreen_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentsVideoFullscreenControlViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in declaration order, so when several views are missing the reported one is the
    // earliest. For example, if both seek_bar and name_text_view are absent, name_text_view is
    // named because it is checked first.
    missingId: {
      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.control_container;
      ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.current_play_time_text_view;
      AppCompatTextView currentPlayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayTimeTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ToggleButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.play_pause_container;
      LinearLayout playPauseContainer = ViewBindings.findChildViewById(rootView, id);
      if (playPauseContainer == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_play_time_text_view;
      AppCompatTextView totalPlayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayTimeTextView == null) {
        break missingId;
      }

      id = R.id.video_player_loading_view;
      ProgressBar videoPlayerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLoadingView == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views, so every field of the result
      // is set.
      return new ComponentsVideoFullscreenControlViewBinding(rootView, closeImageView,
          controlContainer, currentPlayTimeTextView, nameTextView, playPauseButton,
          playPauseContainer, seekBar, totalPlayTimeTextView, videoPlayerLoadingView);
    }
    // Turns the id left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
