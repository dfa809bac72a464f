/*
 * Holds the views of the create_choose_material_local_photo_fragment layout: a ConstraintLayout
 * root and its media_list RecyclerView. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves media_list under the root and either wraps both views or throws an
 * exception naming the missing ID.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;

public final class CreateChooseMaterialLocalPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  private CreateChooseMaterialLocalPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList) {
    this.rootView = rootView;
    this.mediaList = mediaList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialLocalPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialLocalPhotoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand below; for that reason parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.create_choose_material_local_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialLocalPhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the code after the block always knows which ID failed,
    // and here the only candidate is media_list.
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      return new CreateChooseMaterialLocalPhotoFragmentBinding((ConstraintLayout) rootView,
          mediaList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
