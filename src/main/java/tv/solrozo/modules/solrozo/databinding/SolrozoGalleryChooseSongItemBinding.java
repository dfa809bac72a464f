/*
 * Gives one song row's five views as final fields for the code that fills each row. inflate
 * produces the row and hands it to bind. bind finds ivSongIcon, tvTitle, tvSubTitle, tvIsCover and
 * ivPlay below the root in that order. It fails with a NullPointerException naming the first id it
 * cannot find, so a row binding is always complete.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

/**
 * Views of one row of the gallery song list.
 */
public final class SolrozoGalleryChooseSongItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSongIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvIsCover;

  @NonNull
  public final ImageView ivPlay;

  private SolrozoGalleryChooseSongItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSongIcon, @NonNull TextView tvTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvIsCover, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.ivSongIcon = ivSongIcon;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvIsCover = tvIsCover;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryChooseSongItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryChooseSongItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true, the root is added to parent by hand,
    // which then must not be null.
    View root = inflater.inflate(R.layout.solrozo_gallery_choose_song_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryChooseSongItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block returns from inside on success, so the two lines after it run only when a
    // lookup came back null.
    missingId: {
      id = R.id.ivSongIcon;
      ImageView ivSongIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSongIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvIsCover;
      TextView tvIsCover = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // Each call builds a new binding, so binding the same root twice gives two objects over the
      // same views.
      return new SolrozoGalleryChooseSongItemBinding((ConstraintLayout) rootView, ivSongIcon, tvTitle, tvSubTitle, tvIsCover, ivPlay);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry)
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
