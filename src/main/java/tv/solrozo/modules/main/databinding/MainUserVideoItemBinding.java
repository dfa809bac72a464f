/*
 * Binds the twelve required child views of the main_user_video_item layout to public final fields
 * of one object. inflate creates the view tree and delegates to bind. bind looks each view up by
 * id in a fixed order and either builds the binding with all of them or throws, naming the first
 * id that was not found. Fields are assigned only in the private constructor, so a binding never
 * holds a null view.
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

public final class MainUserVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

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
   * A ConstraintLayout Barrier positions itself from the views it references rather than drawing
   * content. It is still required here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier tagBarrier;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView topFaceSwap;

  @NonNull
  public final AppCompatTextView topTextView;

  /**
   * Reached only from bind; each argument is stored as given, with no checks of its own.
   */
  private MainUserVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView, @NonNull Container coverImageViewContainer,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView definitionTextView,
      @NonNull Container draftContainer, @NonNull AppCompatImageView draftDeleteImageView,
      @NonNull AppCompatTextView scoreTextView, @NonNull AppCompatImageView selectedIconImageView,
      @NonNull Barrier tagBarrier, @NonNull AppCompatTextView titleTextView,
      @NonNull AppCompatTextView topFaceSwap, @NonNull AppCompatTextView topTextView) {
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
    this.topFaceSwap = topFaceSwap;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller adds getRoot() to a container itself.
   */
  @NonNull
  public static MainUserVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot stays false so that the inflated item
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.main_user_video_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it names the view that failed. With both
    // date_text_view and top_text_view absent, the message names date_text_view, the earlier
    // check.
    missingId: {
      id = R.id.cover_image_view;
      // A view found under this id but of a class other than AppCompatImageView fails the inferred
      // cast with ClassCastException rather than reaching the null check.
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

      id = R.id.top_face_swap;
      AppCompatTextView topFaceSwap = ViewBindings.findChildViewById(rootView, id);
      if (topFaceSwap == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      AppCompatTextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // Casts the root itself, so a non-ConstraintLayout root throws ClassCastException here. The
      // arguments must follow the constructor's parameter order, since many neighbours are
      // AppCompatTextView and a swap would still compile.
      return new MainUserVideoItemBinding((ConstraintLayout) rootView, coverImageView,
          coverImageViewContainer, dateTextView, definitionTextView, draftContainer,
          draftDeleteImageView, scoreTextView, selectedIconImageView, tagBarrier, titleTextView,
          topFaceSwap, topTextView);
    }
    // Only a break reaches this point; the resource name makes the message readable, for example
    // ending in id/cover_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
