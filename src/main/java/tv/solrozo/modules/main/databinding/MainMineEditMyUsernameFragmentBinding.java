/*
 * Gives typed access to the edit username screen: a ConstraintLayout root, an input Container and
 * the username AppCompatEditText. inflate builds main_mine_edit_my_username_fragment and passes
 * its root to bind. bind finds both children by id or throws a NullPointerException naming the
 * missing one.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineEditMyUsernameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found by its own id, edit_text_container, and is kept separate from the edit text;
   * bind does not check that one contains the other.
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
    // The root is returned, not the parent, because attachToRoot is false; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.main_mine_edit_my_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineEditMyUsernameFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    // edit_text_container is checked before user_name_edit_text, so if both are absent, the
    // message names edit_text_container.
    missingId: {
      id = R.id.edit_text_container;
      Container editTextContainer = (Container) ViewBindings.findChildViewById(rootView, id);
      if (editTextContainer == null) {
        break missingId;
      }

      id = R.id.user_name_edit_text;
      AppCompatEditText userNameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (userNameEditText == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the layout root is not a ConstraintLayout,
      // even though both children were found.
      return new MainMineEditMyUsernameFragmentBinding((ConstraintLayout) rootView,
          editTextContainer, userNameEditText);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
