/*
 * Binds the notification row layout, whose root is a library ConstraintButton holding one icon and
 * three text views, so the whole row serves as the clickable root. Either inflate overload
 * inflates and passes the root to bind, which finds each of the four children in turn and stores
 * them in final fields. A missing child stops bind with a NullPointerException naming that child's
 * id, so a returned binding has no null fields.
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

public final class MainChatNotificationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintButton rootView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final AppCompatTextView lastMessageTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  /**
   * Only bind calls this, after each of the four lookups returned non-null.
   */
  private MainChatNotificationItemBinding(@NonNull ConstraintButton rootView,
      @NonNull AppCompatImageView iconImageView, @NonNull AppCompatTextView lastMessageTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.lastMessageTextView = lastMessageTextView;
    this.titleTextView = titleTextView;
    this.unreadCountTextView = unreadCountTextView;
  }

  /**
   * The return type is narrowed to ConstraintButton, so callers can use the root's button type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MainChatNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainChatNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent gives layout params but the returned view stays the
    // row root; addView follows only on request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.main_chat_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainChatNotificationItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      // Order is icon, last message, title, unread count; e.g. if title and unread count are both
      // missing, only title_text_view is reported.
      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.last_message_text_view;
      AppCompatTextView lastMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (lastMessageTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.unread_count_text_view;
      AppCompatTextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the row's root is not a ConstraintButton.
      return new MainChatNotificationItemBinding((ConstraintButton) rootView, iconImageView,
          lastMessageTextView, titleTextView, unreadCountTextView);
    }
    // Reached only through a break, so id is the child that failed, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
