/*
 * Turns the video-player view fragment layout into a holder of twenty-one required child views
 * plus the root. The children are named for comments, likes, copying, sharing, two tags, the user
 * icon and follow control, a progress bar with a drag view, indicator and space, a loading view
 * and an inner container. inflate builds the view tree and delegates to bind. bind resolves the
 * children in a fixed order and stops at the first id it cannot find, reporting that id by
 * resource name. Callers then read each view from a final public field instead of searching the
 * tree again.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.main.main.R;

public final class MainVideoPlayerViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton commentButton;

  @NonNull
  public final Container commentContainer;

  @NonNull
  public final AppCompatTextView commentCountTextView;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final ToggleButton likeButton;

  @NonNull
  public final AppCompatTextView likeCountTextView;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final View progressBar;

  @NonNull
  public final Container progressDragView;

  @NonNull
  public final Container progressIndicator;

  @NonNull
  public final Space progressSpace;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final Button tag1Button;

  @NonNull
  public final Button tag2Button;

  @NonNull
  public final ImageButton userFollowButton;

  @NonNull
  public final ImageButton userIconButton;

  @NonNull
  public final Container userIconContainer;

  @NonNull
  public final AppCompatTextView userTextView;

  @NonNull
  public final ProgressBar videoLoadingView;

  @NonNull
  public final ConstraintLayout videoPlayerViewContainer;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked against null.
   */
  private MainVideoPlayerViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton commentButton, @NonNull Container commentContainer,
      @NonNull AppCompatTextView commentCountTextView, @NonNull Button copyButton,
      @NonNull AppCompatTextView descTextView, @NonNull ToggleButton likeButton,
      @NonNull AppCompatTextView likeCountTextView, @NonNull ImageButton moreButton,
      @NonNull View progressBar, @NonNull Container progressDragView,
      @NonNull Container progressIndicator, @NonNull Space progressSpace,
      @NonNull ImageButton shareButton, @NonNull Button tag1Button, @NonNull Button tag2Button,
      @NonNull ImageButton userFollowButton, @NonNull ImageButton userIconButton,
      @NonNull Container userIconContainer, @NonNull AppCompatTextView userTextView,
      @NonNull ProgressBar videoLoadingView,
      @NonNull ConstraintLayout videoPlayerViewContainer) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.commentContainer = commentContainer;
    this.commentCountTextView = commentCountTextView;
    this.copyButton = copyButton;
    this.descTextView = descTextView;
    this.likeButton = likeButton;
    this.likeCountTextView = likeCountTextView;
    this.moreButton = moreButton;
    this.progressBar = progressBar;
    this.progressDragView = progressDragView;
    this.progressIndicator = progressIndicator;
    this.progressSpace = progressSpace;
    this.shareButton = shareButton;
    this.tag1Button = tag1Button;
    this.tag2Button = tag2Button;
    this.userFollowButton = userFollowButton;
    this.userIconButton = userIconButton;
    this.userIconContainer = userIconContainer;
    this.userTextView = userTextView;
    this.videoLoadingView = videoLoadingView;
    this.videoPlayerViewContainer = videoPlayerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainVideoPlayerViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a parent and is left detached.
    // The caller has to add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainVideoPlayerViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, though a given parent still shapes the
    // layout params. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_video_player_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainVideoPlayerViewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below, with id
    // still set to the view that failed. For example, if every view up to more_button is found but
    // progress_bar is not, id is R.id.progress_bar and the message names that resource. No later
    // id is checked.
    missingId: {
      id = R.id.comment_button;
      ImageButton commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_container;
      Container commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      // The lookup uses comment_count_text_View, with its capital V, exactly as the R field is
      // named. like_count_text_View below follows the same spelling.
      id = R.id.comment_count_text_View;
      AppCompatTextView commentCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentCountTextView == null) {
        break missingId;
      }

      id = R.id.copy_button;
      Button copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.desc_text_view;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.like_button;
      ToggleButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count_text_View;
      AppCompatTextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The lookup is typed as View, so any kind of view with the progress_bar id passes this
      // check.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_drag_view;
      Container progressDragView = ViewBindings.findChildViewById(rootView, id);
      if (progressDragView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      Container progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_space;
      // The declared types are checked by the cast at each assignment. A view of the wrong class
      // at an id throws ClassCastException here instead of breaking to the missing-id message.
      Space progressSpace = ViewBindings.findChildViewById(rootView, id);
      if (progressSpace == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.tag1_button;
      Button tag1Button = ViewBindings.findChildViewById(rootView, id);
      if (tag1Button == null) {
        break missingId;
      }

      id = R.id.tag2_button;
      Button tag2Button = ViewBindings.findChildViewById(rootView, id);
      if (tag2Button == null) {
        break missingId;
      }

      id = R.id.user_follow_button;
      ImageButton userFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (userFollowButton == null) {
        break missingId;
      }

      id = R.id.user_icon_button;
      ImageButton userIconButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconButton == null) {
        break missingId;
      }

      id = R.id.user_icon_container;
      Container userIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIconContainer == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      AppCompatTextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.video_loading_view;
      ProgressBar videoLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingView == null) {
        break missingId;
      }

      id = R.id.video_player_view_container;
      ConstraintLayout videoPlayerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerViewContainer == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The order of the arguments
      // must match the constructor's parameters one by one.
      return new MainVideoPlayerViewFragmentBinding((ConstraintLayout) rootView, commentButton,
          commentContainer, commentCountTextView, copyButton, descTextView, likeButton,
          likeCountTextView, moreButton, progressBar, progressDragView, progressIndicator,
          progressSpace, shareButton, tag1Button, tag2Button, userFollowButton, userIconButton,
          userIconContainer, userTextView, videoLoadingView, videoPlayerViewContainer);
    }
    // getResourceName gives the name in package:type/entry form. The exception is a
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
