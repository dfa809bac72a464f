/*
 * Binds a main_home_video_list_fragment tree rooted at a ConstraintLayout to its RecyclerView and
 * SwipeRefreshLayout. inflate builds the tree, and bind resolves both children before
 * constructing, throwing if either is absent.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.main.R;

public final class MainHomeVideoListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final SwipeRefreshLayout refreshControl;

  /**
   * Private: instances come only from bind, which has already checked both views for null.
   */
  private MainHomeVideoListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listview, @NonNull SwipeRefreshLayout refreshControl) {
    this.rootView = rootView;
    this.listview = listview;
    this.refreshControl = refreshControl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeVideoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attachment waits until after inflation so that
    // bind receives the new root itself.
    View root = inflater.inflate(R.layout.main_home_video_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeVideoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // listview is checked first, so when both children are missing the error names listview.
      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.refresh_control;
      // If the view under refresh_control is not a SwipeRefreshLayout, this assignment throws
      // ClassCastException rather than reaching the missing-id branch.
      SwipeRefreshLayout refreshControl = ViewBindings.findChildViewById(rootView, id);
      if (refreshControl == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a missing child is reported before a wrong root
      // type.
      return new MainHomeVideoListFragmentBinding((ConstraintLayout) rootView, listview,
          refreshControl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
