/*
 * Binds the user-message row layout to five typed child views: content, icon, time, unread count
 * and user name. inflate loads the layout using the parent only for layout params, adds it
 * afterwards if asked, and passes the root to bind. bind checks each id in the order above and
 * throws a NullPointerException naming the first one it cannot find, so every public field is
 * non-null on any returned binding.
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

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.modules.main.R;

public final class MainMineMyMessageUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatTextView contentTextView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView timeTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private MainMineMyMessageUserItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatTextView contentTextView, @NonNull AppCompatImageView iconImageView,
      @NonNull AppCompatTextView timeTextView, @NonNull AppCompatTextView unreadCountTextView,
      @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.contentTextView = contentTextView;
    this.iconImageView = iconImageView;
    this.timeTextView = timeTextView;
    this.unreadCountTextView = unreadCountTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyMessageUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is not attached
    // to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyMessageUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_mine_my_message_user_item, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyMessageUserItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content_text_view;
      AppCompatTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      // The icon and unread-count ids share their names with the system-message item, but the
      // lookup only searches under this root, so each layout resolves its own views.
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      AppCompatTextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.unread_count_text_view;
      AppCompatTextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // If only the user name is missing, the four earlier lookups succeed, id ends as
      // user_name_text_view, and the error names that resource.
      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Casting to ConstraintButton requires that to be the layout's root type; otherwise a
      // ClassCastException is thrown after all five lookups have succeeded.
      return new MainMineMyMessageUserItemBinding((ConstraintButton) rootView, contentTextView,
          iconImageView, timeTextView, unreadCountTextView, userNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
