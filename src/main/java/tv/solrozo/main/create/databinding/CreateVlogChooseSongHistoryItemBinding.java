/*
 * Holds the history-item layout's root ConstraintLayout and its duration text, logo image, title
 * text and use button in final fields, so callers reach them without repeated id lookups. Both
 * inflate overloads end in bind, which looks up each child in a fixed order and either builds the
 * binding or throws naming the first missing id.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.main.create.R;

public final class CreateVlogChooseSongHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final Button useButton;

  /**
   * Private, so bind is the only way in, and it passes only views it has already checked for null.
   */
  private CreateVlogChooseSongHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextView, @NonNull AppCompatImageView logoImageView,
      @NonNull AppCompatTextView titleTextView, @NonNull Button useButton) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogChooseSongHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogChooseSongHistoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates with attach false and adds the root afterwards, so attachToRoot true requires a
    // non-null parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.create_vlog_choose_song_history_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogChooseSongHistoryItemBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early.
    int id;
    // For example, if logo_image_view is absent, the duration view is found, id becomes
    // R.id.logo_image_view, the break skips the title and use-button lookups, and the exception
    // names logo_image_view.
    missingId: {
      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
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

      // The cast assumes the layout's root is a ConstraintLayout; another root type throws
      // ClassCastException.
      return new CreateVlogChooseSongHistoryItemBinding((ConstraintLayout) rootView, durationTextView,
          logoImageView, titleTextView, useButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
