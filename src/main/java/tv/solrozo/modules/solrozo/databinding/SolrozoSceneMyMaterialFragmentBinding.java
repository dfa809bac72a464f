/*
 * Binds the fragment layout that holds a single list. inflate builds the tree and passes its root
 * to bind. bind requires the RecyclerView under list_view and wraps it together with the root.
 * Callers keep the returned object to reach the list through listView and the ConstraintLayout
 * root through getRoot.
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
 * Binds solrozo_scene_my_material_fragment. list_view is its only required view, so that id is the
 * only one bind can name when it fails.
 */
public final class SolrozoSceneMyMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private SolrozoSceneMyMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SolrozoSceneMyMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMyMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because, with true, the inflater would return the parent, and bind
    // would look for list_view under the wrong view.
    View root = inflater.inflate(R.layout.solrozo_scene_my_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMyMaterialFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.list_view;
      // The generic lookup is cast to RecyclerView at this assignment. A different view type under
      // list_view therefore throws ClassCastException instead of taking the break path.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new SolrozoSceneMyMaterialFragmentBinding((ConstraintLayout) rootView, listView);
    }
    // getResourceName returns the full name in package:id/entry form. In this class, the only id
    // that can reach this point is list_view, so the message always ends in id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
