/*
 * Binds a layout whose root is a ConstraintLayout holding a single AppCompatImageView, inflated
 * from R.layout.components_choose_photo_item. Inflation leads into bind, which finds image_view
 * under the root and wraps both views. When image_view is absent, it throws a NullPointerException
 * naming it.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;

public final class ComponentsChoosePhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  private ComponentsChoosePhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsChoosePhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsChoosePhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when a parent is given, it only shapes the layout params,
    // and attaching happens in the next step if requested.
    View root = inflater.inflate(R.layout.components_choose_photo_item, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, so that case needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsChoosePhotoItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the missing view.
    int id;
    // With only one lookup, the block exits early only when image_view is missing, so the
    // exception below can name no other ID.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new ComponentsChoosePhotoItemBinding((ConstraintLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
