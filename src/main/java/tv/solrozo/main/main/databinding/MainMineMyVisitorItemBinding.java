/*
 * Binds one visitor row from main_mine_my_visitor_item: a ConstraintButton root with a user icon,
 * a user name text and a visit time text. inflate creates the row and calls bind. bind looks up
 * the three children in field order and returns the binding only if all three exist. The public
 * final fields are read directly by whatever fills the row.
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

public final class MainMineMyVisitorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final AppCompatTextView visitTimeTextView;

  private MainMineMyVisitorItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatImageView userIconImageView, @NonNull AppCompatTextView userNameTextView,
      @NonNull AppCompatTextView visitTimeTextView) {
    this.rootView = rootView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
    this.visitTimeTextView = visitTimeTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the row take layout params from its container
    // without being added to it. Only when attachToParent is true is parent required to be
    // non-null.
    View root = inflater.inflate(R.layout.main_mine_my_visitor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyVisitorItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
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

      // The checks stop at the first absent id. If both user_name_text_view and
      // visit_time_text_view are missing, only user_name_text_view is named.
      AppCompatTextView visitTimeTextView = ViewBindings.findChildViewById(rootView, R.id.visit_time_text_view);
      if (visitTimeTextView == null) {
        id = R.id.visit_time_text_view;
        break missingId;
      }

      // The root must be a ConstraintButton, or this cast throws ClassCastException.
      return new MainMineMyVisitorItemBinding((ConstraintButton) rootView, userIconImageView,
          userNameTextView, visitTimeTextView);
    }
    // The resource name is looked up only on the failure path, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
