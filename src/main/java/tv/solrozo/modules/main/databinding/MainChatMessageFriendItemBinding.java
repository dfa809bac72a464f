/*
 * Binds the friend item layout, a ConstraintLayout root with four children typed as a library
 * Button, an image view, a library Container and a text view. inflate hands its root to bind,
 * which finds each child by id and stores it in a final field; the first child it cannot find
 * stops the search with a NullPointerException naming that id. Callers hold the binding and use
 * getRoot as the item's view.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainChatMessageFriendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library Button, not an image view, so it is whatever the layout declares under
   * friend_bg_image_view.
   */
  @NonNull
  public final Button friendBgImageView;

  @NonNull
  public final AppCompatImageView friendIconImageView;

  @NonNull
  public final Container friendStateBgContainer;

  @NonNull
  public final AppCompatTextView friendStateTextView;

  /**
   * Reached only from bind, after all four lookups succeeded.
   */
  private MainChatMessageFriendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button friendBgImageView, @NonNull AppCompatImageView friendIconImageView,
      @NonNull Container friendStateBgContainer, @NonNull AppCompatTextView friendStateTextView) {
    this.rootView = rootView;
    this.friendBgImageView = friendBgImageView;
    this.friendIconImageView = friendIconImageView;
    this.friendStateBgContainer = friendStateBgContainer;
    this.friendStateTextView = friendStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatMessageFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChatMessageFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; addView then runs only
    // when attachToParent is true, and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_chat_message_friend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatMessageFriendItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Children are searched in the order background, icon, state container, state text, and the
      // search stops at the first null.
      id = R.id.friend_bg_image_view;
      Button friendBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendBgImageView == null) {
        break missingId;
      }

      id = R.id.friend_icon_image_view;
      AppCompatImageView friendIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (friendIconImageView == null) {
        break missingId;
      }

      id = R.id.friend_state_bg_container;
      // The generic lookup returns whatever type the Container variable asks for, so a view of
      // another type under this id fails with a ClassCastException, not the missing-view error.
      Container friendStateBgContainer = ViewBindings.findChildViewById(rootView, id);
      if (friendStateBgContainer == null) {
        break missingId;
      }

      id = R.id.friend_state_text_view;
      AppCompatTextView friendStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendStateTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MainChatMessageFriendItemBinding((ConstraintLayout) rootView, friendBgImageView,
          friendIconImageView, friendStateBgContainer, friendStateTextView);
    }
    // Only reached by a break, so id holds the last id tried; a missing state text view yields a
    // name ending in "id/friend_state_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
