/*
 * Holds the views of a local-media fragment layout: a frame container, a permission area with its
 * button, and a top row holding photo and video buttons, all under a ConstraintLayout root.
 * inflate builds the layout with LayoutInflater and passes the root to bind. bind checks the six
 * children in a fixed order and either returns a complete holder or throws naming the first absent
 * id.
 */
package tv.solrozo.modules.solrozo.databinding;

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
import tv.solrozo.modules.solrozo.R;

/**
 * Binds solrozo_create_choose_material_local_fragment: a fragment container, a permission area and
 * the photo and video buttons, all required.
 */
public final class SolrozoCreateChooseMaterialLocalFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Button permissionBtn;

  /**
   * A nested ConstraintLayout distinct from rootView, so code that needs this area must read this
   * field rather than getRoot.
   */
  @NonNull
  public final ConstraintLayout permissionContainer;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final LinearLayout topButtonContainer;

  @NonNull
  public final Button videoButton;

  private SolrozoCreateChooseMaterialLocalFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull Button permissionBtn,
      @NonNull ConstraintLayout permissionContainer, @NonNull Button photoButton,
      @NonNull LinearLayout topButtonContainer, @NonNull Button videoButton) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.permissionBtn = permissionBtn;
    this.permissionContainer = permissionContainer;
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
  public static SolrozoCreateChooseMaterialLocalFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; use the three-argument form to have a
    // container supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes inflate return the layout root rather than the parent, and
    // attaching follows only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_create_choose_material_local_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateChooseMaterialLocalFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The order is container, permission button, permission container, photo button, button row,
    // video button. If only video_button is absent, all five earlier lookups succeed and id holds
    // R.id.video_button when the break is taken.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.permission_btn;
      Button permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      id = R.id.permission_container;
      ConstraintLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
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

      // The three Button arguments share a type, so their positions must match the constructor
      // exactly. The cast needs a ConstraintLayout root.
      return new SolrozoCreateChooseMaterialLocalFragmentBinding((ConstraintLayout) rootView,
          fragmentContainer, permissionBtn, permissionContainer, photoButton, topButtonContainer,
          videoButton);
    }
    // Only a break reaches this point, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
