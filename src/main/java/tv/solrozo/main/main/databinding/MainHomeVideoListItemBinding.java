/*
 * Binds one main_home_video_list_item tree to its five required children: two text views, two
 * image views and an ImageButton. Its root is a ConstraintButton rather than a plain layout.
 * getRoot is narrowed to return ConstraintButton, so callers can use the root's own type without a
 * cast. As in the other bindings, inflate feeds bind, and bind builds an instance only once every
 * child has been found.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.main.R;

public final class MainHomeVideoListItemBinding implements ViewBinding {
  /**
   * Typed ConstraintButton, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatTextView likeAmountTextView;

  @NonNull
  public final AppCompatImageView likeImageView;

  @NonNull
  public final AppCompatImageView logoImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ImageButton userIconImageView;

  private MainHomeVideoListItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatTextView likeAmountTextView, @NonNull AppCompatImageView likeImageView,
      @NonNull AppCompatImageView logoImageView, @NonNull AppCompatTextView titleTextView,
      @NonNull ImageButton userIconImageView) {
    this.rootView = rootView;
    this.likeAmountTextView = likeAmountTextView;
    this.likeImageView = likeImageView;
    this.logoImageView = logoImageView;
    this.titleTextView = titleTextView;
    this.userIconImageView = userIconImageView;
  }

  /**
   * Returns the same root object on each call. The covariant ConstraintButton type still satisfies
   * ViewBinding.getRoot, which declares View.
   */
  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root that parent's layout parameters
    // without adding it to the parent. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.main_home_video_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeVideoListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup. Each later one runs only if all before it succeeded, so the
      // earliest missing id in this order is the one reported.
      id = R.id.like_amount_text_view;
      AppCompatTextView likeAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeAmountTextView == null) {
        break missingId;
      }

      id = R.id.like_image_view;
      AppCompatImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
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

      id = R.id.user_icon_image_view;
      // Typed as ImageButton from tv.solrozo.library.ui, whatever the field name suggests. A layout
      // holding a different view class under this id fails at this assignment.
      ImageButton userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      // A root that is not a ConstraintButton throws ClassCastException here, after all five
      // children were found.
      return new MainHomeVideoListItemBinding((ConstraintButton) rootView, likeAmountTextView,
          likeImageView, logoImageView, titleTextView, userIconImageView);
    }
    // For example, if title_text_view is the first absent id, the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
