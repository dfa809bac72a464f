/*
 * Binds one row of main_mine_user_follow_item: a ConstraintButton root containing a FollowButton,
 * a user icon and a user name text. inflate creates the row and delegates to bind. bind resolves
 * the children in a fixed order: follow button, icon, name. It returns a binding only when all
 * three are present. Callers reach the follow control and labels through public final fields and
 * the root through getRoot without casts.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.library.ui.ConstraintButton;
import tv.solrozo.main.main.R;
import tv.solrozo.main.main.component.ui.FollowButton;

public final class MainMineUserFollowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final FollowButton userFollowButton;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private MainMineUserFollowItemBinding(@NonNull ConstraintButton rootView,
      @NonNull FollowButton userFollowButton, @NonNull AppCompatImageView userIconImageView,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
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
  public static MainMineUserFollowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineUserFollowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept false for the inflater, so the returned view is the row itself. A
    // true attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_mine_user_follow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineUserFollowItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The FollowButton check runs first. If the follow button and the name text are both
      // missing, user_follow_button is the id reported.
      FollowButton userFollowButton = ViewBindings.findChildViewById(rootView, R.id.user_follow_button);
      if (userFollowButton == null) {
        id = R.id.user_follow_button;
        break missingId;
      }

      AppCompatImageView userIconImageView = ViewBindings.findChildViewById(rootView, R.id.user_icon_image_view);
      if (userIconImageView == null) {
        id = R.id.user_icon_image_view;
        break missingId;
      }

      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, R.id.user_name_text_view);
      if (userNameTextView == null) {
        id = R.id.user_name_text_view;
        break missingId;
      }

      // The root must be a ConstraintButton for this cast to succeed.
      return new MainMineUserFollowItemBinding((ConstraintButton) rootView, userFollowButton,
          userIconImageView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
