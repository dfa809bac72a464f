/*
 * Holds the root ConstraintLayout of a fragment layout together with its bottom
 * ChooseMaterialTabbar and a FrameLayout container. inflate creates the views with LayoutInflater
 * and delegates to bind. bind finds the tab bar first, then the container, and returns a holder
 * only if both exist; otherwise it throws with the missing view's resource name.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.choosematerial.ChooseMaterialTabbar;

/**
 * Binds solrozo_create_choose_material_fragment: a ChooseMaterialTabbar and a FrameLayout, both
 * required.
 */
public final class SolrozoCreateChooseMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseMaterialTabbar bottomTabbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private SolrozoCreateChooseMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseMaterialTabbar bottomTabbar, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomTabbar = bottomTabbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateChooseMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the returned root is the layout's own, and
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The tab bar is checked before the container. If bottom_tabbar exists but fragment_container
    // does not, id holds R.id.fragment_container at the break and the message names that id.
    missingId: {
      id = R.id.bottom_tabbar;
      ChooseMaterialTabbar bottomTabbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomTabbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // bind only succeeds on a ConstraintLayout root; any other view type fails this cast with
      // ClassCastException.
      return new SolrozoCreateChooseMaterialFragmentBinding((ConstraintLayout) rootView, bottomTabbar,
          fragmentContainer);
    }
    // Runs only after a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
