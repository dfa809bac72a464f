/*
 * Holds typed references to the solrozo_create_clone_item layout, under a ConstraintLayout root: a
 * shaped icon, a delete icon, delete text, select text and a date text. Callers either inflate it
 * or bind an already inflated view. They get back an object whose five view fields are all
 * non-null, since bind throws before construction if any is missing.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateCloneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageIcon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final TextView selectButton;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelete;

  private SolrozoCreateCloneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageIcon, @NonNull AppCompatImageView ivDelete,
      @NonNull TextView selectButton, @NonNull TextView tvDate, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.ivDelete = ivDelete;
    this.selectButton = selectButton;
    this.tvDate = tvDate;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateCloneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateCloneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root gets layout params built from parent but stays detached,
    // so the caller decides when it joins the hierarchy. With true, it is added at once and parent
    // must be non-null.
    View root = inflater.inflate(R.layout.solrozo_create_clone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateCloneItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so a break leaves it pointing at the first absent view
    // in the order image_icon, iv_delete, select_button, tv_date, tv_delete.
    missingId: {
      id = R.id.image_icon;
      ShapeableImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.select_button;
      TextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded, and the cast requires a ConstraintLayout
      // root.
      return new SolrozoCreateCloneItemBinding((ConstraintLayout) rootView, imageIcon, ivDelete,
          selectButton, tvDate, tvDelete);
    }
    // For example, a layout lacking tv_date gives a message ending in id/tv_date, and later views
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
