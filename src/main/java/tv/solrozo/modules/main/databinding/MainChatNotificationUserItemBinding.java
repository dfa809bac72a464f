/*
 * Binds the user notification row, a ConstraintLayout root with four text views and one image
 * view, each held in a final field. inflate passes its root to bind, which checks date, last
 * message, unread count, icon and name in that order and throws on the first one absent, naming
 * its id. A binding that bind returns therefore has all five children. Callers use getRoot as the
 * row's view and write to the fields.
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

import tv.solrozo.modules.main.R;

public final class MainChatNotificationUserItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dateTextView;

  @NonNull
  public final AppCompatTextView lastMessageTextView;

  @NonNull
  public final AppCompatTextView unreadMessageTextView;

  @NonNull
  public final AppCompatImageView userIconImageView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  /**
   * Private; the five views reach it only after bind has found each of them.
   */
  private MainChatNotificationUserItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dateTextView, @NonNull AppCompatTextView lastMessageTextView,
      @NonNull AppCompatTextView unreadMessageTextView,
      @NonNull AppCompatImageView userIconImageView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.lastMessageTextView = lastMessageTextView;
    this.unreadMessageTextView = unreadMessageTextView;
    this.userIconImageView = userIconImageView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatNotificationUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, leaving the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChatNotificationUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView runs when attachToParent is true and
    // throws if that parent is null.
    View root = inflater.inflate(R.layout.main_chat_notification_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatNotificationUserItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: with date present but the unread view
      // missing, id ends at unread_message_text_view and the icon and name are never searched.
      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      // This id name is also used in the notification row layout; here it is looked up only inside
      // this row's root.
      id = R.id.last_message_text_view;
      AppCompatTextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTextView == null) {
        break missingId;
      }

      id = R.id.unread_message_text_view;
      AppCompatTextView unreadMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadMessageTextView == null) {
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

      // Cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new MainChatNotificationUserItemBinding((ConstraintLayout) rootView, dateTextView,
          lastMessageTextView, unreadMessageTextView, userIconImageView, userNameTextView);
    }
    // Converts the failed int id to its full resource name, one ending in "id/user_name_text_view"
    // when the name view is the first missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
