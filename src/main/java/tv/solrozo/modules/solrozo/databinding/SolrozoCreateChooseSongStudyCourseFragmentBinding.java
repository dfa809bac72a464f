/*
 * Binds a screen layout with two RecyclerViews, one for courses and one for tags, under a
 * ConstraintLayout root. Either inflate overload inflates the layout and calls bind. bind requires
 * both lists to be present and otherwise throws NullPointerException naming the first id not
 * found. Callers reach the two lists through the public final fields and the root through getRoot.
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

public final class SolrozoCreateChooseSongStudyCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseRecyclerView;

  @NonNull
  public final RecyclerView tagRecyclerView;

  private SolrozoCreateChooseSongStudyCourseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseRecyclerView, @NonNull RecyclerView tagRecyclerView) {
    this.rootView = rootView;
    this.courseRecyclerView = courseRecyclerView;
    this.tagRecyclerView = tagRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is then called on it; with
    // false, parent only shapes the layout params.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_study_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseFragmentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // findChildViewById searches the descendants of the root, so both lists must sit below it.
      // course_recycler_view is checked first, so if both lists are absent the error names it.
      id = R.id.course_recycler_view;
      RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseRecyclerView == null) {
        break missingId;
      }

      id = R.id.tag_recycler_view;
      RecyclerView tagRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tagRecyclerView == null) {
        break missingId;
      }

      // The two lists share a type, so the argument order here must match the constructor;
      // swapping them would still compile but bind courses and tags the wrong way round.
      return new SolrozoCreateChooseSongStudyCourseFragmentBinding((ConstraintLayout) rootView,
          courseRecyclerView, tagRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
