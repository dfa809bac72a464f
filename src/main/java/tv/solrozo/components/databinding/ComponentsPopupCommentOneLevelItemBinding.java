/*
 * Binds a top-level comment row from components_popup_comment_one_level_item to a holder with
 * typed references to thirteen child views plus its ConstraintLayout root. inflate builds the tree
 * and hands the root to bind. bind checks each id in a fixed order and either passes all thirteen
 * views to the private constructor or throws naming the first id it could not find. Every field is
 * final, so a holder keeps pointing at the same views for its whole life.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;

public final class ComponentsPopupCommentOneLevelItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView authorImageView;

  /**
   * A ConstraintLayout nested inside the row, separate from rootView, which is what getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatTextView deleteTextView;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final AppCompatImageView likeImageView;

  @NonNull
  public final AppCompatTextView likeNumTextView;

  @NonNull
  public final AppCompatTextView replyTextView;

  @NonNull
  public final AppCompatTextView userCommentTextView;

  @NonNull
  public final AppCompatTextView userCommentTimeTextView;

  /**
   * Despite its name, this field is an AppCompatImageView, and bind looks it up as one.
   */
  @NonNull
  public final AppCompatImageView userIconImageButton;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatImageView vipImageView;

  /**
   * Six parameters are AppCompatTextView and four are AppCompatImageView, so arguments swapped
   * within a type still compile. The call in bind must match this order exactly.
   */
  private ComponentsPopupCommentOneLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView authorImageView, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatTextView deleteTextView, @NonNull LinearLayout expandContainer,
      @NonNull AppCompatImageView likeImageView, @NonNull AppCompatTextView likeNumTextView,
      @NonNull AppCompatTextView replyTextView, @NonNull AppCompatTextView userCommentTextView,
      @NonNull AppCompatTextView userCommentTimeTextView,
      @NonNull AppCompatImageView userIconImageButton, @NonNull LinearLayout userNameContainer,
      @NonNull AppCompatTextView userNameTextView, @NonNull AppCompatImageView vipImageView) {
    this.rootView = rootView;
    this.authorImageView = authorImageView;
    this.contentContainer = contentContainer;
    this.deleteTextView = deleteTextView;
    this.expandContainer = expandContainer;
    this.likeImageView = likeImageView;
    this.likeNumTextView = likeNumTextView;
    this.replyTextView = replyTextView;
    this.userCommentTextView = userCommentTextView;
    this.userCommentTimeTextView = userCommentTimeTextView;
    this.userIconImageButton = userIconImageButton;
    this.userNameContainer = userNameContainer;
    this.userNameTextView = userNameTextView;
    this.vipImageView = vipImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer row root, not contentContainer; code that adds or measures the whole row
    // needs this view.
    return rootView;
  }

  @NonNull
  public static ComponentsPopupCommentOneLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no parent-based layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsPopupCommentOneLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row root as the returned view instead of the parent. The
    // parent only provides layout params, and attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.components_popup_comment_one_level_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsPopupCommentOneLevelItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked in alphabetical order of their names, from author_image_view to
    // vip_image_view. If like_num_text_view and vip_image_view are both absent, the break occurs
    // at like_num_text_view, the sixth check, and vip_image_view is never looked up.
    missingId: {
      id = R.id.author_image_view;
      AppCompatImageView authorImageView = ViewBindings.findChildViewById(rootView, id);
      if (authorImageView == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.delete_text_view;
      AppCompatTextView deleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextView == null) {
        break missingId;
      }

      id = R.id.expand_container;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.like_image_view;
      AppCompatImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
      if (likeImageView == null) {
        break missingId;
      }

      id = R.id.like_num_text_view;
      AppCompatTextView likeNumTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTextView == null) {
        break missingId;
      }

      id = R.id.reply_text_view;
      AppCompatTextView replyTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyTextView == null) {
        break missingId;
      }

      id = R.id.user_comment_text_view;
      AppCompatTextView userCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCommentTextView == null) {
        break missingId;
      }

      id = R.id.user_comment_time_text_view;
      AppCompatTextView userCommentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCommentTimeTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_image_button;
      AppCompatImageView userIconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageButton == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      LinearLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.vip_image_view;
      AppCompatImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The root cast then requires the
      // layout's root element to be a ConstraintLayout.
      return new ComponentsPopupCommentOneLevelItemBinding((ConstraintLayout) rootView,
          authorImageView, contentContainer, deleteTextView, expandContainer, likeImageView,
          likeNumTextView, replyTextView, userCommentTextView, userCommentTimeTextView,
          userIconImageButton, userNameContainer, userNameTextView, vipImageView);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // one missing view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
