/*
 * Holds the views of the create_choose_material_local_photo_item layout: a ConstraintLayout root
 * with an AppCompatImageView, image_view, and a ToggleButton, selected_toggle_button. inflate
 * builds the views and forwards the root to bind. bind resolves image_view and then
 * selected_toggle_button, and returns the holder only if both exist. Otherwise it throws an
 * exception naming the first ID it could not find.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.main.create.R;

public final class CreateChooseMaterialLocalPhotoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ToggleButton selectedToggleButton;

  private CreateChooseMaterialLocalPhotoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ToggleButton selectedToggleButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.selectedToggleButton = selectedToggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialLocalPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialLocalPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent supplies only layout params; the root joins parent through the
    // addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.create_choose_material_local_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialLocalPhotoItemBinding bind(@NonNull View rootView) {
    int id;
    // image_view is checked before selected_toggle_button, so when both are missing the exception
    // names image_view.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.selected_toggle_button;
      ToggleButton selectedToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedToggleButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new CreateChooseMaterialLocalPhotoItemBinding((ConstraintLayout) rootView, imageView,
          selectedToggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
