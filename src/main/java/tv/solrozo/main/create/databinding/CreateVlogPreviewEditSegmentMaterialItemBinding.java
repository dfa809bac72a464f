/*
 * Holds a ConstraintLayout item root with an AppCompatTextView duration_textview and two
 * ImageButtons, icon_image_button and remove_button. Callers inflate the item layout, optionally
 * attaching it, and get back a binding from bind. bind resolves the three ids in that order and
 * throws a NullPointerException naming the first one that is missing. The instance only keeps
 * references and sets no text, listeners or other state on the views.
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

public final class CreateVlogPreviewEditSegmentMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextview;

  @NonNull
  public final ImageButton iconImageButton;

  @NonNull
  public final ImageButton removeButton;

  /**
   * Private and called only by bind once every lookup has returned a view, so none of the stored
   * fields can be null.
   */
  private CreateVlogPreviewEditSegmentMaterialItemBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * With no parent, the layout params declared on the layout's root element are not applied; use
   * the other overload with a parent when those params matter.
   */
  @NonNull
  public static CreateVlogPreviewEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogPreviewEditSegmentMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_vlog_preview_edit_segment_material_item, parent, false);
    // addView runs only when asked, so a caller that attaches the item itself later keeps
    // attachToParent false; with true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogPreviewEditSegmentMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break from this block leaves the id of the view that was not
    // found.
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

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException after the child lookups have passed.
      return new CreateVlogPreviewEditSegmentMaterialItemBinding((ConstraintLayout) rootView,
          durationTextview, iconImageButton, removeButton);
    }
    // The resource name makes the error identify which of the three views is missing, rather than
    // giving a raw id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
