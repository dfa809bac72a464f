/*
 * Binds a layout whose root is a ConstraintLayout holding a RecyclerView and a
 * tv.solrozo.libraries.ui.view.Button, and exposes both as final fields. The inflate overloads
 * inflate R.layout.components_choose_photo_fragment and pass its root to bind. bind looks up the
 * two views in order and builds the binding only when both are found.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.R;
import tv.solrozo.libraries.ui.view.Button;

public final class ComponentsChoosePhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final Button permissionBtn;

  private ComponentsChoosePhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mediaList, @NonNull Button permissionBtn) {
    this.rootView = rootView;
    this.mediaList = mediaList;
    this.permissionBtn = permissionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsChoosePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and no parent layout
    // params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsChoosePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.components_choose_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsChoosePhotoFragmentBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the exception can name the missing view.
    int id;
    // Each lookup sets id before its null test, so a break leaves id naming the first absent view.
    // For example, if media_list is present and permission_btn is absent, id ends as
    // R.id.permission_btn and the message ends with a name of the form package:id/permission_btn.
    missingId: {
      id = R.id.media_list;
      RecyclerView mediaList = ViewBindings.findChildViewById(rootView, id);
      if (mediaList == null) {
        break missingId;
      }

      id = R.id.permission_btn;
      Button permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      return new ComponentsChoosePhotoFragmentBinding((ConstraintLayout) rootView, mediaList,
          permissionBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
