/*
 * Gives typed access to the views of the comment message list item: the ConstraintLayout root and
 * six children. Either inflate overload builds the view tree from main_mine_comment_message_item
 * and passes its root to bind. bind looks up each child by id, casts it to its widget type and
 * hands all of them to the private constructor. If a child is not found, bind throws a
 * NullPointerException that names the first missing id. Callers then use the public final fields
 * for the widgets and getRoot for the root view.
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

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;

/**
 * Evaluative bulletin Item
 */
public final class MainMineCommentMessageItemBinding implements ViewBinding {

  /**
   * This is the root of the inflated item and is returned by getRoot; bind casts the passed view
   * to ConstraintLayout, so a layout with a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView commentMessageTextView;

  @NonNull
  public final ConstraintButton container;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final ImageButton userIconImageButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * The constructor is private, so only bind creates instances, and by then every view has been
   * found; no field is ever null.
   */
  private MainMineCommentMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView commentMessageTextView, @NonNull ConstraintButton container,
      @NonNull AppCompatImageView coverImageView, @NonNull AppCompatTextView timeTextView,
      @NonNull ImageButton userIconImageButton, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.commentMessageTextView = commentMessageTextView;
    this.container = container;
    this.coverImageView = coverImageView;
    this.timeTextView = timeTextView;
    this.userIconImageButton = userIconImageButton;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineCommentMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineCommentMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the item root rather than the
    // parent, which is the view bind needs; the parent is passed only so the inflater can build
    // layout params for the root. When attachToParent is true, parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.main_mine_comment_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineCommentMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // Ids are checked in the order written, and the first missing one wins: if
    // comment_message_text_view is found but container is not, id still holds R.id.container at
    // the break, and later ids are never looked up.
    missingId: {
      id = R.id.comment_message_text_view;
      AppCompatTextView commentMessageTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentMessageTextView == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintButton container = (ConstraintButton) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      AppCompatTextView timeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_image_button;
      ImageButton userIconImageButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (userIconImageButton == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point, so the casts above and the root cast here
      // are the only remaining ways bind can fail.
      return new MainMineCommentMessageItemBinding((ConstraintLayout) rootView,
          commentMessageTextView, container, coverImageView, timeTextView, userIconImageButton,
          userNameTextView);
    }
    // getResourceName gives the full resource name, so the message ends with something like
    // id/container and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
