/*
 * Binds the video search-result item layout. Its ConstraintLayout root holds a cover, a date, a
 * user name and avatar button, and an icon and count for each of comments, likes and shares.
 * inflate builds the tree and hands it to bind, which looks up the ten child views in a fixed
 * order. bind returns a binding only when every view is found. The first lookup that fails stops
 * the search and becomes the subject of the thrown exception, so the views after it are never
 * looked up.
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

import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;

public final class MainSearchVideoResultItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentCountTextView;

  @NonNull
  public final AppCompatImageView commentIconImageView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView likeCountTextView;

  @NonNull
  public final AppCompatImageView likeIconImageView;

  @NonNull
  public final AppCompatTextView shareCountTextView;

  @NonNull
  public final AppCompatImageView shareIconImageView;

  /**
   * Typed as the UI library's own ImageButton from the imports, not the Android widget with the
   * same simple name. Code that uses this field must therefore work with that class.
   */
  @NonNull
  public final ImageButton userIconButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found to be
   * non-null.
   */
  private MainSearchVideoResultItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentCountTextView,
      @NonNull AppCompatImageView commentIconImageView, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView likeCountTextView,
      @NonNull AppCompatImageView likeIconImageView, @NonNull AppCompatTextView shareCountTextView,
      @NonNull AppCompatImageView shareIconImageView, @NonNull ImageButton userIconButton,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.commentCountTextView = commentCountTextView;
    this.commentIconImageView = commentIconImageView;
    this.coverImageView = coverImageView;
    this.dateTextView = dateTextView;
    this.likeCountTextView = likeCountTextView;
    this.likeIconImageView = likeIconImageView;
    this.shareCountTextView = shareCountTextView;
    this.shareIconImageView = shareIconImageView;
    this.userIconButton = userIconButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSearchVideoResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSearchVideoResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the returned view is the item's own root, which bind needs. When the parent is
    // given it still provides layout params, and it gets the view only if attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.main_search_video_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSearchVideoResultItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each step sets id before it searches, so a null result breaks out with id naming that view.
    // For example, if the cover image is absent, both comment lookups succeed, id becomes
    // cover_image_view, and the break skips the seven remaining lookups. The exception message
    // then ends with that entry's resource name.
    missingId: {
      id = R.id.comment_count_text_View;
      AppCompatTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.comment_icon_image_view;
      AppCompatImageView commentIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentIconImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.like_count_text_View;
      AppCompatTextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.like_icon_image_view;
      AppCompatImageView likeIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeIconImageView == null) {
        break missingId;
      }

      id = R.id.share_count_text_View;
      AppCompatTextView shareCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareCountTextView == null) {
        break missingId;
      }

      id = R.id.share_icon_image_view;
      AppCompatImageView shareIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareIconImageView == null) {
        break missingId;
      }

      id = R.id.user_icon_button;
      ImageButton userIconButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconButton == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires a ConstraintLayout root,
      // and any other root type throws ClassCastException here.
      return new MainSearchVideoResultItemBinding((ConstraintLayout) rootView, commentCountTextView,
          commentIconImageView, coverImageView, dateTextView, likeCountTextView, likeIconImageView,
          shareCountTextView, shareIconImageView, userIconButton, userNameTextView);
    }
    // Runs only after a break, so id always holds the lookup that returned null, and
    // getResourceName turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
