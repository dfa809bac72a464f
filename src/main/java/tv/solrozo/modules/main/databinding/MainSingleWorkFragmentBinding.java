/*
 * Binds the main_single_work_fragment layout, exposing a button, a comment container, a fragment
 * container, a progress bar and a plain View as final fields. The inflate overloads build the tree
 * without attaching it, add it to the parent only on request, and pass the root to bind, which
 * checks five ids in turn and returns a binding only when all are found under the root.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.ui.video.player.ProgressBar;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainSingleWorkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final Container commentContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewBase;

  private MainSingleWorkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull Container commentContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull View viewBase) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.commentContainer = commentContainer;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.viewBase = viewBase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root, with no parent used for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSingleWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attach false keeps the parent's layout params while
    // leaving attachment to the check below, which needs parent non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_single_work_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSingleWorkFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block exits early with id still set to the first absent view; if progress_bar is
    // missing, the button and both containers already found are discarded.
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.comment_container;
      Container commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewBase;
      View viewBase = ViewBindings.findChildViewById(rootView, id);
      if (viewBase == null) {
        break missingId;
      }

      // Reached only with all five views present; rootView must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new MainSingleWorkFragmentBinding((ConstraintLayout) rootView, bottomButton,
          commentContainer, fragmentContainer, progressBar, viewBase);
    }
    // Converts the failing id to its resource name, so the NullPointerException message reads as
    // the text prefix plus a name like package:id/progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
