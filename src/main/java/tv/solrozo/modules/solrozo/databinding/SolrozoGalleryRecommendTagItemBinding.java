/*
 * Holds the background image and name label of a tag item whose root is a Container. inflate
 * builds the view tree from the layout resource and passes it to bind. bind looks up the two
 * children by ID, ivBg first, and either builds the binding or throws with the name of the first
 * ID it could not find.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoGalleryRecommendTagItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvName;

  private SolrozoGalleryRecommendTagItemBinding(@NonNull Container rootView,
      @NonNull ImageView ivBg, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryRecommendTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryRecommendTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater is told not to attach.
    // Attaching is left to the check below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.solrozo_gallery_recommend_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryRecommendTagItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds the ID to report.
    int id;
    // Every missing-view case breaks out of this labeled block to the single throw after it. Only
    // a run where both lookups succeed reaches the return.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a Container, or this cast throws ClassCastException instead of the
      // missing-ID error.
      return new SolrozoGalleryRecommendTagItemBinding((Container) rootView, ivBg, tvName);
    }
    // getResourceName turns the numeric ID into the full package:type/entry name, so the message
    // names the absent view, for example tvName, in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
