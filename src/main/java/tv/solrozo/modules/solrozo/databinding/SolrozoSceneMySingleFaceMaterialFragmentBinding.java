/*
 * Binds the single-face material fragment layout. Its ConstraintLayout root holds a
 * FragmentContainerView, a progress bar, and a plain View under viewBase. inflate builds the tree
 * and passes its root to bind. bind finds the three children in that order and wraps them with the
 * root. The binding only exposes these views; nothing here adds a fragment to the container or
 * changes the progress shown.
 */
package tv.solrozo.modules.solrozo.databinding;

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
import tv.solrozo.modules.solrozo.R;

/**
 * Binds solrozo_scene_my_single_face_material_fragment. progressBar is the player's own ProgressBar
 * class, not android.widget.ProgressBar, so a platform widget under progress_bar fails with
 * ClassCastException.
 */
public final class SolrozoSceneMySingleFaceMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewBase;

  private SolrozoSceneMySingleFaceMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull View viewBase) {
    this.rootView = rootView;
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
  public static SolrozoSceneMySingleFaceMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes are ignored, and the view is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMySingleFaceMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With true, the inflater would return the parent, and bind would
    // then search and cast the wrong root.
    View root = inflater.inflate(R.layout.solrozo_scene_my_single_face_material_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMySingleFaceMaterialFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The lookup result is cast to the player's ProgressBar at this assignment, so the check
      // happens here, before viewBase is looked up.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is viewBase exactly as written, unlike the snake_case ids next to it. Because the
      // field is a plain View, any view type under that id passes.
      id = R.id.viewBase;
      View viewBase = ViewBindings.findChildViewById(rootView, id);
      if (viewBase == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a missing child is reported
      // before a root that is not a ConstraintLayout.
      return new SolrozoSceneMySingleFaceMaterialFragmentBinding((ConstraintLayout) rootView,
          fragmentContainer, progressBar, viewBase);
    }
    // id is the one whose lookup failed, and getResourceName expands it to package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
