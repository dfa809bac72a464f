/*
 * Wraps a layout whose root view is itself the only ImageView, so getRoot() and imageItem return
 * the same object. Both inflate overloads end in bind, which casts the root rather than searching
 * for a child by ID.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryPreviewItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageItem;

  private SolrozoGalleryPreviewItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView imageItem) {
    this.rootView = rootView;
    this.imageItem = imageItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater never attaches the view; the check below
    // does the attaching. Passing attachToParent true with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.solrozo_gallery_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryPreviewItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this check makes a null root fail
    // here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here. A root of any class other than ImageView throws
    // ClassCastException.
    ImageView imageItem = (ImageView) rootView;

    return new SolrozoGalleryPreviewItemBinding((ImageView) rootView, imageItem);
  }
}
