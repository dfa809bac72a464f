/*
 * Binds the single material fragment layout. Alongside the fragment container, progress bar and
 * viewBase views, it has a download button and a LinearLayout that holds edit operations. inflate
 * creates the tree and always defers to bind. bind resolves five ids in a fixed order and builds
 * the object only if all of them are present. getRoot returns the same ConstraintLayout that bind
 * received, so the fields and the root always describe one inflated tree.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.components.ui.video.player.ProgressBar;
import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Binds solrozo_scene_my_single_material_fragment. It shares the fragment_container, progress_bar
 * and viewBase ids with the single-face layout, but each lookup is limited to this root, so the
 * same ids resolve separately per layout.
 */
public final class SolrozoSceneMySingleMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * downloadButton has the UI library's Button type from tv.solrozo.libraries.ui.view, not
   * android.widget.Button. A platform button under download_button throws ClassCastException.
   */
  @NonNull
  public final Button downloadButton;

  @NonNull
  public final LinearLayout editOperationContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewBase;

  private SolrozoSceneMySingleMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button downloadButton, @NonNull LinearLayout editOperationContainer,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ProgressBar progressBar,
      @NonNull View viewBase) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.editOperationContainer = editOperationContainer;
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
  public static SolrozoSceneMySingleMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent drops the root's layout_ attributes, and the view stays detached until a
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMySingleMaterialFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. With true it would return the parent, and bind would cast
    // and search the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.solrozo_scene_my_single_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMySingleMaterialFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // download_button is checked first, so a layout missing it reports that id even when later
      // ids are missing too.
      id = R.id.download_button;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.edit_operation_container;
      // The result is cast to LinearLayout at this assignment, so another ViewGroup type under
      // edit_operation_container throws ClassCastException instead of breaking out.
      LinearLayout editOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (editOperationContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // progress_bar must be the player's ProgressBar class imported above. The cast at this
      // assignment enforces that type.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewBase;
      View viewBase = ViewBindings.findChildViewById(rootView, id);
      if (viewBase == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new SolrozoSceneMySingleMaterialFragmentBinding((ConstraintLayout) rootView,
          downloadButton, editOperationContainer, fragmentContainer, progressBar, viewBase);
    }
    // id still holds the failing id, because each break follows its own assignment.
    // getResourceName turns it into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
