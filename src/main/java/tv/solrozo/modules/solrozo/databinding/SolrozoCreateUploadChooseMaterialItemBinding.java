/*
 * Inflates or wraps a layout and binds three required children to final fields next to the root
 * ConstraintLayout: a duration text view, a Container and a thumbnail image view. Every
 * construction path runs through bind, and the constructor is private, so a returned instance
 * never holds a null view.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateUploadChooseMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView durationTextView;

  @NonNull
  public final Container shapeIcon;

  @NonNull
  public final AppCompatImageView thumbImageView;

  private SolrozoCreateUploadChooseMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView durationTextView, @NonNull Container shapeIcon,
      @NonNull AppCompatImageView thumbImageView) {
    this.rootView = rootView;
    this.durationTextView = durationTextView;
    this.shapeIcon = shapeIcon;
    this.thumbImageView = thumbImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateUploadChooseMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the view unattached, so placing it is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateUploadChooseMaterialItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. parent only lends layout parameters, and the
    // addView below does the attaching, which fails if parent is null.
    View root = inflater.inflate(R.layout.solrozo_create_upload_choose_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateUploadChooseMaterialItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // A failed check breaks out with id still set to the view it just looked up, and later views
    // are left unsearched. The order is duration_text_view, shape_icon, thumb_image_view, so that
    // is also the order in which missing views get reported.
    missingId: {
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

      id = R.id.thumb_image_view;
      AppCompatImageView thumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbImageView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new SolrozoCreateUploadChooseMaterialItemBinding((ConstraintLayout) rootView,
          durationTextView, shapeIcon, thumbImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
