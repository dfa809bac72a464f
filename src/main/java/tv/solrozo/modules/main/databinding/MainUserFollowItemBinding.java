/*
 * Binds a follow list row whose root is a ConstraintButton. The binding holds a Button with id
 * send_flower_button, a FollowButton, an icon image and a name text. inflate builds the row from
 * main_user_follow_item and passes it to bind. bind resolves the four children in order and throws
 * with the resource name of the first one missing; otherwise it returns the binding.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.main.R;
import tv.solrozo.modules.main.components.ui.FollowButton;

public final class MainUserFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final Button sendFlowerButton;

  @NonNull
  public final FollowButton userFollowButton;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private MainUserFollowItemBinding(@NonNull ConstraintButton rootView,
      @NonNull Button sendFlowerButton, @NonNull FollowButton userFollowButton,
      @NonNull AppCompatImageView userIconImageView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.sendFlowerButton = sendFlowerButton;
    this.userFollowButton = userFollowButton;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUserFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, and a given parent only supplies layout
    // params. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.main_user_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserFollowItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run send_flower_button, user_follow_button, user_icon_image_view,
    // user_name_text_view. If both the icon and the name are absent, only user_icon_image_view is
    // reported.
    missingId: {
      id = R.id.send_flower_button;
      Button sendFlowerButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFlowerButton == null) {
        break missingId;
      }

      id = R.id.user_follow_button;
      // The lookup result is assigned to the declared type, so if the view with this id in the
      // layout is of another class, a ClassCastException is thrown here rather than the
      // missing-view error.
      FollowButton userFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (userFollowButton == null) {
        break missingId;
      }

      id = R.id.user_icon_image_view;
      AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root itself must be a ConstraintButton for
      // this cast to succeed.
      return new MainUserFollowItemBinding((ConstraintButton) rootView, sendFlowerButton,
          userFollowButton, userIconImageView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
