/*
 * Binds a layout whose ConstraintLayout root holds two required ImageButton views, iconImageButton
 * and removeButton. inflate builds the tree and bind resolves both by id in that order, then
 * builds the binding; the first one not found ends bind with a NullPointerException naming it.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.create.R;

public final class CreateVlogScriptEditSegmentMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton iconImageButton;

  @NonNull
  public final ImageButton removeButton;

  private CreateVlogScriptEditSegmentMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton iconImageButton, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.iconImageButton = iconImageButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogScriptEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; a true attachToParent with a null parent fails
    // at addView below.
    View root = inflater.inflate(R.layout.create_vlog_script_edit_segment_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptEditSegmentMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both buttons are missing, only icon_image_button is reported, since the lookups stop at
      // the first failure.
      id = R.id.icon_image_button;
      ImageButton iconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (iconImageButton == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The two buttons share a type, so their order here must match the constructor's parameters;
      // a swap would still compile.
      return new CreateVlogScriptEditSegmentMaterialItemBinding((ConstraintLayout) rootView,
          iconImageButton, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
