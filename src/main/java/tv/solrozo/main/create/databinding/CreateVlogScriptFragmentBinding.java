/*
 * Binds a layout whose ConstraintLayout root holds three required views: a LinearLayout, a Button
 * and a NestedScrollView. Either inflate overload builds the tree and passes it to bind, which
 * looks up contentContainer, nextButton and scrollView in that order and hands them to the private
 * constructor. The first view not found stops bind with a NullPointerException carrying that id's
 * resource name.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.main.create.R;

public final class CreateVlogScriptFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  private CreateVlogScriptFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull Button nextButton,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateVlogScriptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateVlogScriptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the separate addView so inflate returns the new root; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.create_vlog_script_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateVlogScriptFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This id is spelled scrollView, unlike the underscored ids above, so a rename in the layout
      // must be matched here.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to ConstraintLayout and
      // throws ClassCastException if it has another type.
      return new CreateVlogScriptFragmentBinding((ConstraintLayout) rootView, contentContainer,
          nextButton, scrollView);
    }
    // getResourceName turns the numeric id into its name; for example, a missing next_button
    // yields a message naming next_button, since content_container was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
