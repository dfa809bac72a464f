/*
 * Binds the user face scene fragment layout. inflate builds the tree and passes its root to bind.
 * bind requires the RecyclerView under list_view and otherwise throws a NullPointerException
 * naming that id. Callers reach the list through listView and the ConstraintLayout root through
 * getRoot.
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
 * Binds solrozo_scene_user_face_scene_fragment. It has the same shape as the my-material fragment
 * binding: a ConstraintLayout root with one RecyclerView under list_view.
 */
public final class SolrozoSceneUserFaceSceneFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  private SolrozoSceneUserFaceSceneFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static SolrozoSceneUserFaceSceneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are ignored, and the view stays detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneUserFaceSceneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With true, the inflater would return the parent, and bind would
    // search and cast the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.solrozo_scene_user_face_scene_fragment, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneUserFaceSceneFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.list_view;
      // The lookup is cast to RecyclerView at this assignment, so any other view type under
      // list_view throws ClassCastException rather than reaching the break.
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after list_view is found. A missing list is
      // reported first, even when the root has another type.
      return new SolrozoSceneUserFaceSceneFragmentBinding((ConstraintLayout) rootView, listView);
    }
    // list_view is the only id checked, so this message always names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
