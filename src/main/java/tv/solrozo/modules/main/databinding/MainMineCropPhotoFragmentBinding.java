/*
 * Gives typed access to the crop photo screen: a ConstraintLayout root, a crop Container and a
 * PhotoView. inflate builds main_mine_crop_photo_fragment and passes its root to bind. bind finds
 * the two children by id and builds the instance. The root itself is exposed a second time as
 * contentContainer.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.photoview.PhotoView;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainMineCropPhotoFragmentBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, assigned from the root in bind rather than found by id,
   * so it never causes a missing-view error.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Container cropContainer;

  @NonNull
  public final PhotoView photoImageView;

  private MainMineCropPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull Container cropContainer,
      @NonNull PhotoView photoImageView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.cropContainer = cropContainer;
    this.photoImageView = photoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineCropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineCropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the fragment root; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.main_mine_crop_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineCropPhotoFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The root is used directly here, with no lookup; if the layout root is not a
      // ConstraintLayout, this cast throws ClassCastException before any id is checked.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;

      // Only two ids are required; if both are missing, the exception names crop_container,
      // because it is checked first.
      id = R.id.crop_container;
      Container cropContainer = (Container) ViewBindings.findChildViewById(rootView, id);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.photo_image_view;
      PhotoView photoImageView = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      return new MainMineCropPhotoFragmentBinding((ConstraintLayout) rootView, contentContainer,
          cropContainer, photoImageView);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
