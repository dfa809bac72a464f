/*
 * Binds the song list item layout to typed fields for its cover image, seatContainer, artist text
 * and song name text. inflate builds the item from its layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks the four children up by id and either constructs the binding
 * or throws, naming the missing id.
 */
package tv.solrozo.modules.solrozo.databinding;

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

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateSearchLyricsSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintLayout seatContainer;

  @NonNull
  public final AppCompatTextView songArtistTextView;

  @NonNull
  public final AppCompatTextView songNameTextView;

  private SolrozoCreateSearchLyricsSongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull ConstraintLayout seatContainer,
      @NonNull AppCompatTextView songArtistTextView, @NonNull AppCompatTextView songNameTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.seatContainer = seatContainer;
    this.songArtistTextView = songArtistTextView;
    this.songNameTextView = songNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateSearchLyricsSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the returned root is detached and can be added to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateSearchLyricsSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false gives the root layout params from parent while
    // leaving attachment to the check below. A true flag therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_search_lyrics_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateSearchLyricsSongItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so when any of the four is null the break lands on the
    // code below with id naming that view. For example, it names song_artist_text_view when only
    // the cover and seatContainer were found.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.seat_container;
      ConstraintLayout seatContainer = ViewBindings.findChildViewById(rootView, id);
      if (seatContainer == null) {
        break missingId;
      }

      id = R.id.song_artist_text_view;
      AppCompatTextView songArtistTextView = ViewBindings.findChildViewById(rootView, id);
      if (songArtistTextView == null) {
        break missingId;
      }

      id = R.id.song_name_text_view;
      AppCompatTextView songNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (songNameTextView == null) {
        break missingId;
      }

      return new SolrozoCreateSearchLyricsSongItemBinding((ConstraintLayout) rootView, coverImageView,
          seatContainer, songArtistTextView, songNameTextView);
    }
    // getResourceName converts the numeric id into its package-qualified resource name so that the
    // thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
