/*
 * Binds a black list row with five named children: an empty-state text, a Container, an image, and
 * two texts for the user's name and state. inflate creates the row from main_user_black_list_item
 * and passes it to bind. bind resolves the five views in turn and either returns a binding holding
 * all of them or throws, naming the first missing id. The row's root must be a ConstraintLayout
 * because bind casts it.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainUserBlackListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyTextView;

  @NonNull
  public final Container userContainer;

  @NonNull
  public final AppCompatImageView userImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatTextView userStateTextView;

  private MainUserBlackListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyTextView, @NonNull Container userContainer,
      @NonNull AppCompatImageView userImageView, @NonNull AppCompatTextView userNameTextView,
      @NonNull AppCompatTextView userStateTextView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.userContainer = userContainer;
    this.userImageView = userImageView;
    this.userNameTextView = userNameTextView;
    this.userStateTextView = userStateTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserBlackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserBlackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_user_black_list_item, parent, false);
    // Attaching happens here rather than inside LayoutInflater, so with attachToParent true the
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserBlackListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so when a lookup returns null and breaks out, id
    // names exactly that view. Views later in the sequence are then never checked.
    missingId: {
      id = R.id.empty_text_view;
      AppCompatTextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.user_container;
      Container userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      id = R.id.user_image_view;
      AppCompatImageView userImageView = ViewBindings.findChildViewById(rootView, id);
      if (userImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_state_text_view;
      AppCompatTextView userStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (userStateTextView == null) {
        break missingId;
      }

      // This is reached only once every lookup has succeeded, so all five fields are non-null. The
      // cast throws ClassCastException if the root is some other view type.
      return new MainUserBlackListItemBinding((ConstraintLayout) rootView, emptyTextView,
          userContainer, userImageView, userNameTextView, userStateTextView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message says
    // which view the layout lacks. For example, if only the state text is absent, the message ends
    // in user_state_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
