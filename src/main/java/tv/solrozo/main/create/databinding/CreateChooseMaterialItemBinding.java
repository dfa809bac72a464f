/*
 * Holds the views of the create_choose_material_item layout: a ConstraintLayout root holding a
 * duration text view, an image view, a ToggleButton, selected_toggle_button, and a Container,
 * shape_icon. inflate builds the views and passes the root to bind. bind resolves the four
 * children one after another, so the holder is built only when every one of them is present. If
 * any child is absent, bind throws an exception naming the first missing ID.
 */
package tv.solrozo.main.create.databinding;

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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.main.create.R;

public final class CreateChooseMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ToggleButton selectedToggleButton;

  @NonNull
  public final Container shapeIcon;

  private CreateChooseMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextView, @NonNull AppCompatImageView imageView,
      @NonNull ToggleButton selectedToggleButton, @NonNull Container shapeIcon) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.imageView = imageView;
    this.selectedToggleButton = selectedToggleButton;
    this.shapeIcon = shapeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that parent gives it layout params; it is added to
    // parent below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.create_choose_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is duration_text_view, image_view, selected_toggle_button, shape_icon; for
    // example, if image_view and shape_icon are both missing, id is left at image_view and only
    // that name appears in the exception.
    missingId: {
      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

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

      id = R.id.shape_icon;
      Container shapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeIcon == null) {
        break missingId;
      }

      // The constructor receives the children in the same order they were checked, and the root
      // must be a ConstraintLayout or this cast throws ClassCastException.
      return new CreateChooseMaterialItemBinding((ConstraintLayout) rootView, durationTextView,
          imageView, selectedToggleButton, shapeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
