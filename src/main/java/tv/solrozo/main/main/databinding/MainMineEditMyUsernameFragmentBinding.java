/*
 * Wraps the edit-username layout's root and its two required children, a Container and the
 * AppCompatEditText for the name, in one holder. inflate produces the tree and hands its root to
 * bind; bind finds edit_text_container first, then user_name_edit_text, and throws naming
 * whichever is absent first.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.Container;
import tv.solrozo.main.main.R;

public final class MainMineEditMyUsernameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container is tv.solrozo.library.ui.Container; the view with this id in the layout must be of
   * that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Container editTextContainer;

  @NonNull
  public final AppCompatEditText userNameEditText;

  private MainMineEditMyUsernameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container editTextContainer, @NonNull AppCompatEditText userNameEditText) {
    this.rootView = rootView;
    this.editTextContainer = editTextContainer;
    this.userNameEditText = userNameEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineEditMyUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineEditMyUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the root's layout params here; the root is added to it by the explicit
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.main_mine_edit_my_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineEditMyUsernameFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Both lookups search under rootView, so user_name_edit_text is found whether or not it sits
    // inside edit_text_container.
    missingId: {
      id = R.id.edit_text_container;
      Container editTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.user_name_edit_text;
      AppCompatEditText userNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      // The cast fixes the root type to ConstraintLayout; a layout with any other root fails here
      // even when both children exist.
      return new MainMineEditMyUsernameFragmentBinding((ConstraintLayout) rootView,
          editTextContainer, userNameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
