/*
 * Binds a tag row whose single child, a text view, sits under a ConstraintLayout root. inflate
 * creates the row and passes it to bind. bind returns a binding only if tag_text_view is found
 * among the root's descendants and otherwise throws NullPointerException naming that id.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateChooseSongStudyCourseTagItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tagTextView;

  private SolrozoCreateChooseSongStudyCourseTagItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tagTextView) {
    this.rootView = rootView;
    this.tagTextView = tagTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent; false leaves attaching to the caller.
    View root = inflater.inflate(R.layout.solrozo_create_choose_song_study_course_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseSongStudyCourseTagItemBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // tag_text_view must be a descendant of the root. The root itself is not searched, so a
      // layout whose top view carries this id still fails here.
      id = R.id.tag_text_view;
      AppCompatTextView tagTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagTextView == null) {
        break missingId;
      }

      return new SolrozoCreateChooseSongStudyCourseTagItemBinding((ConstraintLayout) rootView,
          tagTextView);
    }
    // With a single lookup, id can only be R.id.tag_text_view at this point, so the message always
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
