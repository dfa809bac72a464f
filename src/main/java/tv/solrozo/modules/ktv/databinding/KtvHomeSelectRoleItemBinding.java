/*
 * Binds the ktv_home_select_role_item layout, a ConstraintLayout root holding a Container and an
 * image view, to final fields. inflate builds the view tree and passes its root to bind. bind
 * looks up both children by ID and then either calls the private constructor or throws, naming the
 * first ID it could not find.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeSelectRoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container roleContainer;

  @NonNull
  public final AppCompatImageView roleImageView;

  private KtvHomeSelectRoleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container roleContainer, @NonNull AppCompatImageView roleImageView) {
    this.rootView = rootView;
    this.roleContainer = roleContainer;
    this.roleImageView = roleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeSelectRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvHomeSelectRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of parent, and
    // parent only supplies layout params. The manual addView below then attaches the root, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.ktv_home_select_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeSelectRoleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.role_container;
      Container roleContainer = ViewBindings.findChildViewById(rootView, id);
      if (roleContainer == null) {
        break missingId;
      }

      id = R.id.role_image_view;
      AppCompatImageView roleImageView = ViewBindings.findChildViewById(rootView, id);
      if (roleImageView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new KtvHomeSelectRoleItemBinding((ConstraintLayout) rootView, roleContainer,
          roleImageView);
    }
    // If role_container is missing, role_image_view is never looked up, so the message names
    // role_container even when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
