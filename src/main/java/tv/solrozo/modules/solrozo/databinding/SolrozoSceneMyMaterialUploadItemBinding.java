/*
 * Binds the upload item layout, whose two required children both use the shared Container view
 * type. inflate builds the tree and defers to bind. bind looks up cover_image_view_container first
 * and upload_container second, and builds the object only when both exist. That order decides
 * which id the exception names when both are absent.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the ConstraintLayout root and the two Container children. The constructor is private, so
 * bind is the only way to get an instance.
 */
public final class SolrozoSceneMyMaterialUploadItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final Container uploadContainer;

  private SolrozoSceneMyMaterialUploadItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container coverImageViewContainer, @NonNull Container uploadContainer) {
    this.rootView = rootView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.uploadContainer = uploadContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneMyMaterialUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMyMaterialUploadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation. If true were passed to the inflater, it would
    // return the parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.solrozo_scene_my_material_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMyMaterialUploadItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.cover_image_view_container;
      // Both lookups are cast to Container, so the type check cannot tell the two ids apart. If
      // the layout swapped the ids, bind would still succeed with the fields reversed.
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      id = R.id.upload_container;
      Container uploadContainer = ViewBindings.findChildViewById(rootView, id);
      if (uploadContainer == null) {
        break missingId;
      }

      return new SolrozoSceneMyMaterialUploadItemBinding((ConstraintLayout) rootView,
          coverImageViewContainer, uploadContainer);
    }
    // id still holds the value assigned just before the failed lookup, because each break comes
    // right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
