/*
 * Binds a row layout that has no child views to look up, only a ConstraintLayout root. inflate
 * creates the row and bind wraps it, so the binding exposes nothing beyond getRoot.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseSongStudyCourseNoMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private SolrozoCreateChooseSongStudyCourseNoMoreItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseNoMoreItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseNoMoreItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_study_course_no_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseNoMoreItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time. Without this check a null would pass
    // the cast below and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup here, so the only other failure is ClassCastException when the root is
    // not a ConstraintLayout.
    return new SolrozoCreateChooseSongStudyCourseNoMoreItemBinding((ConstraintLayout) rootView);
  }
}
