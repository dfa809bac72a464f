/*
 * Binds the main_mine_my_album_item layout, collecting a cover image, the two Container views
 * around the cover and the duration, and the duration text from a ConstraintLayout root. inflate
 * loads the layout, attaches it only when asked, and calls bind. bind checks the four ids in
 * declaration order and returns a binding only if all are present. Otherwise it throws at the
 * first missing one, so a binding never holds a null view.
 */
package tv.solrozo.main.main.databinding;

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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.main.main.R;

public final class MainMineMyAlbumItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * Looked up separately from coverImageView, so both the container and the image inside it must
   * carry their own ids in the layout.
   */
  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final Container durationContainer;

  @NonNull
  public final AppCompatTextView durationTextView;

  private MainMineMyAlbumItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView,
      @NonNull Container coverImageViewContainer, @NonNull Container durationContainer,
      @NonNull AppCompatTextView durationTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.durationContainer = durationContainer;
    this.durationTextView = durationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyAlbumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyAlbumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params here. Attaching is done below via addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_my_album_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyAlbumItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The four lookups run in field order, and a break at any of them jumps past the return. For
    // example, if duration_container is missing, the two cover lookups succeed and the thrown
    // message names duration_container.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view_container;
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      id = R.id.duration_container;
      Container durationContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      // The two Container arguments share a type, so swapping coverImageViewContainer and
      // durationContainer here would still compile. The root must be a ConstraintLayout for the
      // cast to succeed.
      return new MainMineMyAlbumItemBinding((ConstraintLayout) rootView, coverImageView,
          coverImageViewContainer, durationContainer, durationTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
