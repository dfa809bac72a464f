/*
 * Binds the import-audio list item layout: its root ConstraintLayout plus cover image, artist text
 * and title text, all required. inflate hands the inflated root to bind, which resolves the three
 * children in declaration order and builds an immutable binding, or throws naming the first one
 * not found.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateVlogChooseSongImportAudioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView musicArtistTextView;

  @NonNull
  public final AppCompatTextView musicTitleTextView;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private CreateVlogChooseSongImportAudioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull AppCompatTextView musicArtistTextView,
      @NonNull AppCompatTextView musicTitleTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.musicArtistTextView = musicArtistTextView;
    this.musicTitleTextView = musicTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogChooseSongImportAudioItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogChooseSongImportAudioItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // attach is false in this call; when attachToRoot is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.create_vlog_choose_song_import_audio_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogChooseSongImportAudioItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // Lookups run cover, artist, title; if both the artist and title views were missing, id would
    // hold R.id.music_artist_text_view at the break and only that name would be reported.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.music_artist_text_view;
      AppCompatTextView musicArtistTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicArtistTextView == null) {
        break missingId;
      }

      id = R.id.music_title_text_view;
      AppCompatTextView musicTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (musicTitleTextView == null) {
        break missingId;
      }

      return new CreateVlogChooseSongImportAudioItemBinding((ConstraintLayout) rootView, coverImageView,
          musicArtistTextView, musicTitleTextView);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
