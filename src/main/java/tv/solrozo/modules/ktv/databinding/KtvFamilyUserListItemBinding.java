/*
 * Binds the ktv_family_user_list_item layout used for one user row: an avatar, a name, a date, a
 * tag, and open and delete buttons. inflate creates the row and delegates to bind. bind finds all
 * six children or throws, naming the first one missing. The binding only exposes views, and click
 * handling is attached elsewhere through the public fields.
 */
package tv.solrozo.modules.ktv.databinding;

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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyUserListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  @NonNull
  public final AppCompatTextView dateTextView;

  /**
   * Both action buttons use the library Button type, so bind checks for that type when it looks
   * them up.
   */
  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button openButton;

  @NonNull
  public final AppCompatTextView tagTextView;

  @NonNull
  public final AppCompatTextView userNameTextView;

  private KtvFamilyUserListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImageView, @NonNull AppCompatTextView dateTextView,
      @NonNull Button deleteButton, @NonNull Button openButton,
      @NonNull AppCompatTextView tagTextView, @NonNull AppCompatTextView userNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.dateTextView = dateTextView;
    this.deleteButton = deleteButton;
    this.openButton = openButton;
    this.tagTextView = tagTextView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFamilyUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent-derived layout params, so in a list it is usually
    // better to call the three-argument form with the list as parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row proper layout params while leaving the
    // attach decision to the flag.
    View root = inflater.inflate(R.layout.ktv_family_user_list_item, parent, false);
    // A RecyclerView must not have its item views added this way, so list adapters pass false
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyUserListItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order: avatar, date, delete, open, tag, user name. The first
    // null among them decides the error.
    missingId: {
      id = R.id.avatar_image_view;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.date_text_view;
      AppCompatTextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.open_button;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.tag_text_view;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a ConstraintLayout.
      return new KtvFamilyUserListItemBinding((ConstraintLayout) rootView, avatarImageView,
          dateTextView, deleteButton, openButton, tagTextView, userNameTextView);
    }
    // id still holds the ID that failed, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
