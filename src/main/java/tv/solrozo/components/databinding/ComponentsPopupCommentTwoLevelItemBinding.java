/*
 * Holds typed, non-null references to the fifteen child views of the
 * components_popup_comment_two_level_item layout, plus its ConstraintLayout root. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up every id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name; otherwise it
 * passes all the views to the private constructor. Since the constructor can only be reached
 * through bind, every field of an instance holds a found view, and getRoot returns the same root
 * that bind received.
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

public final class ComponentsPopupCommentTwoLevelItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and set once by the constructor, so callers can read it as
   * soon as bind returns but can never replace it.
   */
  @NonNull
  public final AppCompatImageView authorImageView;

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
  public final AppCompatImageView replyUserNameImageView;

  @NonNull
  public final AppCompatTextView replyUserNameTextView;

  @NonNull
  public final AppCompatTextView userCommentTextView;

  @NonNull
  public final AppCompatTextView userCommentTimeTextView;

  @NonNull
  public final AppCompatImageView userIconImageButton;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatImageView vipImageView;

  /**
   * The constructor is private, so bind is the only path to an instance; its arguments come in the
   * same alphabetical order in which bind looks the views up.
   */
  private ComponentsPopupCommentTwoLevelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView authorImageView, @NonNull ConstraintLayout contentContainer,
      @NonNull AppCompatTextView deleteTextView, @NonNull LinearLayout expandContainer,
      @NonNull AppCompatImageView likeImageView, @NonNull AppCompatTextView likeNumTextView,
      @NonNull AppCompatTextView replyTextView, @NonNull AppCompatImageView replyUserNameImageView,
      @NonNull AppCompatTextView replyUserNameTextView,
      @NonNull AppCompatTextView userCommentTextView,
      @NonNull AppCompatTextView userCommentTimeTextView,
      @NonNull AppCompatImageView userIconImageButton, @NonNull LinearLayout userNameContainer,
      @NonNull AppCompatTextView userNameTextView, @NonNull AppCompatImageView vipImageView) {
    // No null check is made here; the non-null guarantee depends on bind having rejected any
    // missing view first.
    this.rootView = rootView;
    this.authorImageView = authorImageView;
    this.contentContainer = contentContainer;
    this.deleteTextView = deleteTextView;
    this.expandContainer = expandContainer;
    this.likeImageView = likeImageView;
    this.likeNumTextView = likeNumTextView;
    this.replyTextView = replyTextView;
    this.replyUserNameImageView = replyUserNameImageView;
    this.replyUserNameTextView = replyUserNameTextView;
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
    // The return type is narrowed from View to ConstraintLayout, so callers get the concrete root
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ComponentsPopupCommentTwoLevelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsPopupCommentTwoLevelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it.
    // attachToRoot stays false so the returned view is the layout's own root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.components_popup_comment_two_level_item, parent, false);
    // Attaching happens by hand after inflating. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsPopupCommentTwoLevelItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Ids are checked in alphabetical field order, so when several views are absent the
      // exception names the earliest one. For example, if both delete_text_view and vip_image_view
      // are missing, the message names delete_text_view.
      id = R.id.author_image_view;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches; each null check in this block tests for that. The generic result is cast to the
      // variable's declared type, so a view of another class under this id throws
      // ClassCastException.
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

      id = R.id.reply_user_name_image_view;
      AppCompatImageView replyUserNameImageView = ViewBindings.findChildViewById(rootView, id);
      if (replyUserNameImageView == null) {
        break missingId;
      }

      id = R.id.reply_user_name_text_view;
      AppCompatTextView replyUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (replyUserNameTextView == null) {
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

      // This is reached only when all fifteen lookups have succeeded. The cast throws
      // ClassCastException if the root passed in is not a ConstraintLayout, so bind must be given
      // this layout's own root.
      return new ComponentsPopupCommentTwoLevelItemBinding((ConstraintLayout) rootView,
          authorImageView, contentContainer, deleteTextView, expandContainer, likeImageView,
          likeNumTextView, replyTextView, replyUserNameImageView, replyUserNameTextView,
          userCommentTextView, userCommentTimeTextView, userIconImageButton, userNameContainer,
          userNameTextView, vipImageView);
    }
    // getResourceName returns the full package:type/entry name of the id. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as an unchecked NullPointerException, so callers need no throws
    // clause but must bind only views that come from this layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
