/*
 * Binds the draft popup layout, a ConstraintLayout root with a cover image, two library Buttons
 * and three text views, each held as a final field. Both inflate forms end in bind, which finds
 * the six children in a fixed order and throws a NullPointerException naming the first missing id.
 * Since the constructor is private and reached only from bind, every field of a returned binding
 * refers to a found view.
 */
package tv.solrozo.modules.main.databinding;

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
import tv.solrozo.modules.main.R;

public final class MainDraftPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button editButton;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView subtitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Receives the six children only after bind found each one.
   */
  private MainDraftPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull Button deleteButton,
      @NonNull Button editButton, @NonNull AppCompatTextView nameTextView,
      @NonNull AppCompatTextView subtitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.nameTextView = nameTextView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDraftPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the popup root without a parent or parent layout params; the caller decides where it
    // is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDraftPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation so bind always receives the popup's own root; with
    // attachToParent true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_draft_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDraftPopupViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Order is cover, delete, edit, name, subtitle, title; if delete and title were both
      // missing, only delete_button would be reported.
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      // Typed as the library Button; a view of another type under this id gives ClassCastException
      // instead of the missing-view error.
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      AppCompatTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Cast needs the popup root to be a ConstraintLayout, or ClassCastException is thrown.
      return new MainDraftPopupViewBinding((ConstraintLayout) rootView, coverImageView, deleteButton,
          editButton, nameTextView, subtitleTextView, titleTextView);
    }
    // Only a break reaches here, so id is the failed child, shown by its full resource name, e.g.
    // one ending in "id/edit_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
