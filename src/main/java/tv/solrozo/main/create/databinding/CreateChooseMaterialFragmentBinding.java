/*
 * Holds the views of the create_choose_material_fragment layout: a ConstraintLayout root, a
 * ChooseMaterialTabbar, bottom_button_container, and a FrameLayout, fragment_container. Both
 * inflate overloads produce the view tree and pass its root to bind. bind resolves the two
 * children in order and either builds the holder or throws an exception naming the first ID it
 * could not find.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.main.create.R;
import tv.solrozo.main.create.choosematerial.ChooseMaterialTabbar;

public final class CreateChooseMaterialFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChooseMaterialTabbar bottomButtonContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  private CreateChooseMaterialFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChooseMaterialTabbar bottomButtonContainer,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomButtonContainer = bottomButtonContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that parent contributes only layout params; the explicit addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.create_choose_material_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialFragmentBinding bind(@NonNull View rootView) {
    int id;
    // bottom_button_container is looked up before fragment_container; if both are missing, only
    // bottom_button_container is reported, because the first failure leaves the block.
    missingId: {
      id = R.id.bottom_button_container;
      ChooseMaterialTabbar bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Both children were found by this point, and the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new CreateChooseMaterialFragmentBinding((ConstraintLayout) rootView,
          bottomButtonContainer, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
