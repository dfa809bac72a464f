/*
 * Gives typed access to one cell of the gallery media picker: an image, a duration label, a
 * Container shape icon and the selection toggle image and text, under a ConstraintLayout root.
 * inflate creates the cell, adds it to a parent only when asked, and passes it to bind, which
 * resolves the five views by id in order and throws naming the first missing one. The fields are
 * final, so a binding keeps the views it was bound with.
 */
package tv.solrozo.modules.solrozo.databinding;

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

import tv.solrozo.modules.solrozo.R;
import tv.solrozo.libraries.ui.view.Container;

/**
 * Views of one cell of the gallery media picker.
 */
public final class SolrozoGalleryChooseMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompat types, so bind needs AppCompatImageView and AppCompatTextView, or
   * subclasses, at these ids or throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView durationTextView;

  /**
   * Container is the project's view class from libraries.ui.view; R.id.shape_icon must hold one.
   */
  @NonNull
  public final Container shapeIcon;

  @NonNull
  public final AppCompatImageView selectedToggleButton;

  @NonNull
  public final AppCompatTextView selectedToggleText;

  private SolrozoGalleryChooseMaterialItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView durationTextView, @NonNull Container shapeIcon, @NonNull AppCompatImageView selectedToggleButton, @NonNull AppCompatTextView selectedToggleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.durationTextView = durationTextView;
    this.shapeIcon = shapeIcon;
    this.selectedToggleButton = selectedToggleButton;
    this.selectedToggleText = selectedToggleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets a parent such as a RecyclerView supply layout params; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.solrozo_gallery_choose_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each lookup, so a break leaves it on the view that was missing, e.g.
    // R.id.selected_toggle_text if only the toggle text is absent.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.duration_text_view;
      AppCompatTextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = R.id.shape_icon;
      Container shapeIcon = ViewBindings.findChildViewById(rootView, id);
      if (shapeIcon == null) {
        break missingId;
      }

      id = R.id.selected_toggle_button;
      AppCompatImageView selectedToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedToggleButton == null) {
        break missingId;
      }

      id = R.id.selected_toggle_text;
      AppCompatTextView selectedToggleText = ViewBindings.findChildViewById(rootView, id);
      if (selectedToggleText == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout.
      return new SolrozoGalleryChooseMaterialItemBinding((ConstraintLayout) rootView, imageView, durationTextView, shapeIcon, selectedToggleButton, selectedToggleText);
    }
    // Resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
