/*
 * Gives typed, non-null access to the ConstraintLayout root of one layout and six of its
 * descendants: a LinearLayout, a CropAudioView, three text views and a Button. Callers either
 * inflate through one of the two inflate overloads or call bind on a root that is already
 * inflated. Both paths end in bind, which checks the six ids in declaration order and either
 * returns a complete instance or throws, naming the first absent id.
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
import tv.solrozo.modules.solrozo.create.crop.CropAudioView;

public final class SolrozoCreateChooseSongImportSongCropFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout controlViewContainer;

  @NonNull
  public final CropAudioView cropAudioView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatTextView endTimeTextView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatTextView startTimeTextView;

  /**
   * Plain field assignment; bind ensures every argument is non-null before calling it.
   */
  private SolrozoCreateChooseSongImportSongCropFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout controlViewContainer, @NonNull CropAudioView cropAudioView,
      @NonNull AppCompatTextView durationTextView, @NonNull AppCompatTextView endTimeTextView,
      @NonNull Button okButton, @NonNull AppCompatTextView startTimeTextView) {
    this.rootView = rootView;
    this.controlViewContainer = controlViewContainer;
    this.cropAudioView = cropAudioView;
    this.durationTextView = durationTextView;
    this.endTimeTextView = endTimeTextView;
    this.okButton = okButton;
    this.startTimeTextView = startTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongCropFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongCropFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's root and not the
    // parent; attaching, when asked for, happens on the next lines, which need a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_import_song_crop_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongImportSongCropFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // id is written before every lookup so that, when a break leaves this block, it identifies the
    // absent view. For example, with the first five views found and start_time_text_view missing,
    // the thrown message names R.id.start_time_text_view.
    missingId: {
      id = R.id.control_view_container;
      LinearLayout controlViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlViewContainer == null) {
        break missingId;
      }

      id = R.id.crop_audio_view;
      CropAudioView cropAudioView = ViewBindings.findChildViewById(rootView, id);
      if (cropAudioView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.end_time_text_view;
      AppCompatTextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.start_time_text_view;
      AppCompatTextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout assumes the layout's top element is one; any other
      // root type throws ClassCastException here.
      return new SolrozoCreateChooseSongImportSongCropFragmentBinding((ConstraintLayout) rootView,
          controlViewContainer, cropAudioView, durationTextView, endTimeTextView, okButton,
          startTimeTextView);
    }
    // Only reached through a break; the resource name replaces the raw integer in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
