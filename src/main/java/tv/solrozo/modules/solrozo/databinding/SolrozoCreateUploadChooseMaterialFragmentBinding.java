/*
 * Inflates or wraps a layout holding a RecyclerView and a Button, and keeps both as required
 * fields beside the root ConstraintLayout. inflate delegates to bind after inflating. bind either
 * returns a fully populated instance or throws an exception naming the first missing view.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateUploadChooseMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaList;

  @NonNull
  public final Button permissionBtn;

  private SolrozoCreateUploadChooseMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SolrozoCreateUploadChooseMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateUploadChooseMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters. Adding the root to it happens next,
    // only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_upload_choose_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateUploadChooseMaterialFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // mediaList is checked before permissionBtn, so if both are absent the exception names
    // media_list and permission_btn is never searched.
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

      return new SolrozoCreateUploadChooseMaterialFragmentBinding((ConstraintLayout) rootView,
          mediaList, permissionBtn);
    }
    // getResourceName turns the last id tried into its full resource name for the message, so the
    // error points at the exact view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
