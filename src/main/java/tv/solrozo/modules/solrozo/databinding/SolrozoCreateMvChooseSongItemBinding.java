/*
 * Binds one item layout with three Buttons, a logo image, and title and artist text views, all
 * looked up under a ConstraintLayout root. Callers either inflate, which inflates the item layout
 * and then calls bind, or call bind on an existing item root; each bind call repeats all six
 * lookups. bind either returns a binding with every field non-null or throws, so code using the
 * fields need not check them.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateMvChooseSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button importButton;

  @NonNull
  public final Button karaokeButton;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView songArtistTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Button useButton;

  /**
   * Only bind calls this constructor, after all six lookups have succeeded.
   */
  private SolrozoCreateMvChooseSongItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button importButton, @NonNull Button karaokeButton,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatTextView songArtistTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull Button useButton) {
    this.rootView = rootView;
    this.importButton = importButton;
    this.karaokeButton = karaokeButton;
    this.logoImageView = logoImageView;
    this.songArtistTextView = songArtistTextView;
    this.titleTextView = titleTextView;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvChooseSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false; when attachToParent is true, the addView below does the
    // attaching, so parent must then be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Six lookups run in declaration order. For example, if only logo_image_view is missing,
    // import_button and karaoke_button are found, and the break at the third lookup leaves id as
    // logo_image_view's id.
    missingId: {
      id = R.id.import_button;
      Button importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.karaoke_button;
      Button karaokeButton = ViewBindings.findChildViewById(rootView, id);
      if (karaokeButton == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.song_artist_text_view;
      AppCompatTextView songArtistTextView = ViewBindings.findChildViewById(rootView, id);
      if (songArtistTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.use_button;
      Button useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type fails with
      // ClassCastException, not the missing-view message.
      return new SolrozoCreateMvChooseSongItemBinding((ConstraintLayout) rootView, importButton,
          karaokeButton, logoImageView, songArtistTextView, titleTextView, useButton);
    }
    // getResourceName returns the full package:type/name form of the id, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
