/*
 * Holds the views of the create_choose_material_local_fragment layout: a ConstraintLayout root
 * with a FrameLayout, fragment_container, a LinearLayout, top_button_container, and two Buttons,
 * photo_button and video_button. inflate creates the tree and passes its root to bind. bind
 * resolves the four children in a fixed order and constructs the holder only when all are found;
 * otherwise it throws an exception naming the first missing ID.
 */
package tv.solrozo.main.create.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.main.create.R;

public final class CreateChooseMaterialLocalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final LinearLayout topButtonContainer;

  @NonNull
  public final Button videoButton;

  private CreateChooseMaterialLocalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Button photoButton,
      @NonNull LinearLayout topButtonContainer, @NonNull Button videoButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.photoButton = photoButton;
    this.topButtonContainer = topButtonContainer;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChooseMaterialLocalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChooseMaterialLocalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, parent only determines the layout params of the inflated root; the
    // addView below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.create_choose_material_local_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChooseMaterialLocalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The checks run fragment_container, photo_button, top_button_container, video_button;
    // whichever fails first leaves id set to its own ID, so a layout missing both buttons reports
    // only photo_button.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.photo_button;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.top_button_container;
      LinearLayout topButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (topButtonContainer == null) {
        break missingId;
      }

      id = R.id.video_button;
      Button videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // All four lookups succeeded by this point; the cast requires the root itself to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new CreateChooseMaterialLocalFragmentBinding((ConstraintLayout) rootView,
          fragmentContainer, photoButton, topButtonContainer, videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
