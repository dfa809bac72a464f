/*
 * Binds the main_ui_user_follow_button layout by inflating it straight into a caller's parent, so
 * the parent itself becomes the binding's root. bind then finds the add icon and the follow text
 * under that parent and keeps them as final fields.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

public final class MainUiUserFollowButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatTextView followTextView;

  private MainUiUserFollowButtonBinding(@NonNull View rootView,
      @NonNull AppCompatImageView addIcon, @NonNull AppCompatTextView followTextView) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.followTextView = followTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MainUiUserFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because parent is both the inflation target and the root given to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the children end up
    // under parent rather than under a separate root.
    inflater.inflate(R.layout.main_ui_user_follow_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MainUiUserFollowButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add_icon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.follow_text_view;
      AppCompatTextView followTextView = ViewBindings.findChildViewById(rootView, id);
      if (followTextView == null) {
        break missingId;
      }

      // No cast here: any View root is accepted, which is why getRoot returns a plain View.
      return new MainUiUserFollowButtonBinding(rootView, addIcon, followTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
