/*
 * Binds one row of the like-message list. The row holds a ConstraintButton container, a cover
 * image, message, time and user-name texts, and an ImageButton for the user icon. Calling inflate
 * with a parent and attachToParent false suits per-row creation: the row takes its parent's layout
 * parameters without being added. bind finds the six children in a fixed order. If one is absent,
 * it throws and names the first missing one before any binding exists.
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

public final class MainMineLikeMessageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up among the root's descendants by id, so it is a view inside the row rather than the
   * object getRoot returns.
   */
  @NonNull
  public final ConstraintButton container;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppCompatTextView likeMessageTextView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final ImageButton userIconImageButton;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Private; bind calls it only once all six lookups have returned non-null views.
   */
  private MainMineLikeMessageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintButton container, @NonNull AppCompatImageView coverImageView,
      @NonNull AppCompatTextView likeMessageTextView, @NonNull AppCompatTextView timeTextView,
      @NonNull ImageButton userIconImageButton, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.container = container;
    this.coverImageView = coverImageView;
    this.likeMessageTextView = likeMessageTextView;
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
  public static MainMineLikeMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from the list. The overload that takes a
    // parent, called with false, is the one that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineLikeMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_like_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path through here ends in bind, so a row is either fully bound or not created at all.
    return bind(root);
  }

  @NonNull
  public static MainMineLikeMessageItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Order matters only for reporting: the first null among these six lookups decides which id
      // appears in the message.
      id = R.id.container;
      ConstraintButton container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.like_message_text_view;
      AppCompatTextView likeMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeMessageTextView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_image_button;
      ImageButton userIconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageButton == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row layout's root is not a ConstraintLayout.
      return new MainMineLikeMessageItemBinding((ConstraintLayout) rootView, container,
          coverImageView, likeMessageTextView, timeTextView, userIconImageButton, userNameTextView);
    }
    // For example, if cover_image_view is found but like_message_text_view is not, id is
    // R.id.like_message_text_view and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
