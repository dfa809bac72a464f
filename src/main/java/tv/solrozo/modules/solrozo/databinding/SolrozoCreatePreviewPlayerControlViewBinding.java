/*
 * Binds the preview player control layout, which is inflated straight into a caller-supplied
 * parent rather than returned as a standalone view. inflate attaches the layout to parent and then
 * binds parent itself. As a result, the binding's root is that parent, and its lookups of the
 * control container, play/pause toggle, seek bar with its container, the two time texts and the
 * loading spinner all search parent's children. bind returns a binding only if all seven views are
 * found, and otherwise it throws naming the first id that is missing.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreatePreviewPlayerControlViewBinding implements ViewBinding {
  /**
   * This holds the parent passed to inflate, or whatever view bind received. It is typed as plain
   * View, so bind needs no cast and any view type can be the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout controlContainer;

  @NonNull
  public final TextView currentPlayTimeTextView;

  @NonNull
  public final ToggleButton playPuaseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout seekBarContainer;

  @NonNull
  public final TextView totalPlayTimeTextView;

  @NonNull
  public final ProgressBar videoPlayerLoadingView;

  private SolrozoCreatePreviewPlayerControlViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout controlContainer, @NonNull TextView currentPlayTimeTextView,
      @NonNull ToggleButton playPuaseButton, @NonNull SeekBar seekBar,
      @NonNull LinearLayout seekBarContainer, @NonNull TextView totalPlayTimeTextView,
      @NonNull ProgressBar videoPlayerLoadingView) {
    this.rootView = rootView;
    this.controlContainer = controlContainer;
    this.currentPlayTimeTextView = currentPlayTimeTextView;
    this.playPuaseButton = playPuaseButton;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.totalPlayTimeTextView = totalPlayTimeTextView;
    this.videoPlayerLoadingView = videoPlayerLoadingView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreatePreviewPlayerControlViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent, before the
    // inflater or bind runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent because parent is non-null, so its
    // views become children of parent. The return value is not needed.
    inflater.inflate(R.layout.solrozo_create_preview_player_control_view, parent);
    // bind is given parent, not the inflated view, so the root of the returned binding is parent.
    // findChildViewById walks parent's children in order, so an earlier child that already holds a
    // matching id would be found before the views added here.
    return bind(parent);
  }

  @NonNull
  public static SolrozoCreatePreviewPlayerControlViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first null. If seek_bar and video_player_loading_view were both
    // missing, the error would name seek_bar.
    missingId: {
      id = R.id.control_container;
      ConstraintLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.current_play_time_text_view;
      TextView currentPlayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayTimeTextView == null) {
        break missingId;
      }

      id = R.id.play_puase_button;
      ToggleButton playPuaseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPuaseButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar_container;
      LinearLayout seekBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (seekBarContainer == null) {
        break missingId;
      }

      id = R.id.total_play_time_text_view;
      TextView totalPlayTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPlayTimeTextView == null) {
        break missingId;
      }

      id = R.id.video_player_loading_view;
      ProgressBar videoPlayerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLoadingView == null) {
        break missingId;
      }

      // rootView is stored without any cast, unlike the other root types, so the only requirement
      // is that all seven children exist under it.
      return new SolrozoCreatePreviewPlayerControlViewBinding(rootView, controlContainer,
          currentPlayTimeTextView, playPuaseButton, seekBar, seekBarContainer, totalPlayTimeTextView,
          videoPlayerLoadingView);
    }
    // id holds the id whose lookup failed, and getResourceName renders it in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
