/*
 * Binds a follow-button layout whose content is inflated straight into a caller-supplied parent,
 * so that parent, not a new layout root, becomes the binding root. bind then requires an add icon
 * and a follow text view below the root and throws with the first missing id. getRoot returns
 * whatever view bind was given, with no cast.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import tv.solrozo.main.main.R;

public final class MainUserFollowButtonBinding implements ViewBinding {
  /**
   * This is a plain View because the root is the parent given to inflate or to bind, not a view
   * built from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatTextView followTextView;

  private MainUserFollowButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView addIcon,
      @NonNull AppCompatTextView followTextView) {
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
  public static MainUserFollowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here: inflated content is attached to it and it is then searched. A
    // null parent fails at once with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. Its return value is not
    // kept, because the lookups run on parent itself.
    inflater.inflate(R.layout.main_user_follow_button, parent);
    return bind(parent);
  }

  @NonNull
  public static MainUserFollowButtonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so the error below can name it.
    int id;
    missingId: {
      // add_icon is checked before follow_text_view, so it is the id reported when both are
      // absent.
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

      return new MainUserFollowButtonBinding(rootView, addIcon, followTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
