/*
 * Binds the main_gallery_video_item layout, whose root is a ConstraintLayout, to eleven required
 * views. inflate creates the tree and passes its root to bind, which searches for each view by ID
 * in a fixed order and throws on the first one absent. Only when all are found does it build the
 * binding, so every public field is non-null. The fields include two Container views from the
 * project's UI library and a Barrier, all treated exactly like ordinary views.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainGalleryVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * A separate view from coverImageView; both must exist in the layout, and each is found by its
   * own ID.
   */
  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView definitionTextView;

  @NonNull
  public final Container draftContainer;

  @NonNull
  public final AppCompatImageView draftDeleteImageView;

  @NonNull
  public final AppCompatTextView scoreTextView;

  @NonNull
  public final AppCompatImageView selectedIconImageView;

  /**
   * A ConstraintLayout Barrier is placed by the edges of the views it references, yet it is still
   * looked up and required here like any visible view.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView topTextView;

  /**
   * Private; bind is the only path to an instance, and it supplies every argument only after its
   * null check passes.
   */
  private MainGalleryVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView,
      @NonNull Container coverImageViewContainer, @NonNull AppCompatTextView dateTextView,
      @NonNull AppCompatTextView definitionTextView, @NonNull Container draftContainer,
      @NonNull AppCompatImageView draftDeleteImageView, @NonNull AppCompatTextView scoreTextView,
      @NonNull AppCompatImageView selectedIconImageView, @NonNull Barrier tagBarrier,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView topTextView) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.dateTextView = dateTextView;
    this.definitionTextView = definitionTextView;
    this.draftContainer = draftContainer;
    this.draftDeleteImageView = draftDeleteImageView;
    this.scoreTextView = scoreTextView;
    this.selectedIconImageView = selectedIconImageView;
    this.tagBarrier = tagBarrier;
    this.titleTextView = titleTextView;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is left unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGalleryVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the ConstraintLayout root, which bind casts.
    // Attaching happens just below, only when asked.
    View root = inflater.inflate(R.layout.main_gallery_video_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGalleryVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Checked in this order; the first absent ID wins, even if later views are also absent.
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

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.definition_text_view;
      AppCompatTextView definitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (definitionTextView == null) {
        break missingId;
      }

      id = R.id.draft_container;
      Container draftContainer = ViewBindings.findChildViewById(rootView, id);
      if (draftContainer == null) {
        break missingId;
      }

      id = R.id.draft_delete_image_view;
      AppCompatImageView draftDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (draftDeleteImageView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      AppCompatTextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.selected_icon_image_view;
      AppCompatImageView selectedIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconImageView == null) {
        break missingId;
      }

      id = R.id.tag_barrier;
      Barrier tagBarrier = ViewBindings.findChildViewById(rootView, id);
      if (tagBarrier == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      AppCompatTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // Cast deferred until every lookup succeeds. A root of another type fails here with
      // ClassCastException instead of a missing-view message.
      return new MainGalleryVideoItemBinding((ConstraintLayout) rootView, coverImageView,
          coverImageViewContainer, dateTextView, definitionTextView, draftContainer,
          draftDeleteImageView, scoreTextView, selectedIconImageView, tagBarrier, titleTextView,
          topTextView);
    }
    // Example: with cover_image_view and cover_image_view_container present but date_text_view
    // absent, id holds R.id.date_text_view, and the message ends with its full
    // package:id/date_text_view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
