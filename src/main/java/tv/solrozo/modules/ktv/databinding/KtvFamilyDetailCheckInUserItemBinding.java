/*
 * Wraps the check-in user item layout, whose root is a Container holding one avatar image view. It
 * works like the other view bindings here: inflate, optionally attach, then bind looks up the
 * avatar by id and throws with its resource name if it is absent.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyDetailCheckInUserItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final AppCompatImageView avatarImageView;

  private KtvFamilyDetailCheckInUserItemBinding(@NonNull Container rootView,
      @NonNull AppCompatImageView avatarImageView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFamilyDetailCheckInUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyDetailCheckInUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the item itself; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.ktv_family_detail_check_in_user_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyDetailCheckInUserItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single lookup the break can only ever report avatar_image_view.
    missingId: {
      id = R.id.avatar_image_view;
      AppCompatImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      return new KtvFamilyDetailCheckInUserItemBinding((Container) rootView, avatarImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
