/*
 * Wraps solrozo_scene_my_face_material_fragment, a ConstraintLayout root holding one RecyclerView,
 * in a typed binding. inflate builds the tree and passes its root to bind, which finds the list by
 * id or throws naming list_view.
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

import tv.solrozo.modules.solrozo.R;

/**
 * Holds the single list view of solrozo_scene_my_face_material_fragment.
 */
public final class SolrozoSceneMyFaceMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private SolrozoSceneMyFaceMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneMyFaceMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMyFaceMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root instead of the parent. A
    // true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.solrozo_scene_my_face_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMyFaceMaterialFragmentBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; failure throws at once with the resource name of
    // list_view.
    int id = R.id.list_view;
    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The ConstraintLayout cast happens only after the list is found.
    return new SolrozoSceneMyFaceMaterialFragmentBinding((ConstraintLayout) rootView, listView);
  }
}
