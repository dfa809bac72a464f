/*
 * Binds one row layout: a ConstraintLayout root holding a duration label and two ImageButton
 * views. Inflating and binding an existing root both pass through bind. bind resolves the three
 * children by ID in a fixed order and throws a NullPointerException naming the first one missing,
 * so the fields are non-null once an instance exists.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.main.create.R;

public final class CreateMvPreviewEditSegmentMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextview;

  @NonNull
  public final ImageButton iconImageButton;

  @NonNull
  public final ImageButton removeButton;

  private CreateMvPreviewEditSegmentMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextview, @NonNull ImageButton iconImageButton,
      @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.durationTextview = durationTextview;
    this.iconImageButton = iconImageButton;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateMvPreviewEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateMvPreviewEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false still applies its layout params to the root.
    // Adding happens only below when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.create_mv_preview_edit_segment_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateMvPreviewEditSegmentMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps the last assigned id on every break. The exception below therefore
    // reports the exact view that was absent, checked in the order duration, icon, remove.
    missingId: {
      id = R.id.duration_textview;
      AppCompatTextView durationTextview = ViewBindings.findChildViewById(rootView, id);
      if (durationTextview == null) {
        break missingId;
      }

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

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout gives a
      // ClassCastException.
      return new CreateMvPreviewEditSegmentMaterialItemBinding((ConstraintLayout) rootView,
          durationTextview, iconImageButton, removeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
