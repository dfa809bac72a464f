/*
 * Holds typed references to the solrozo_create_crop_photo_fragment layout, under a
 * ConstraintLayout root: a crop Container, a PhotoView and a rotate icon. bind resolves the three
 * children by id and fails on the first absent one. The content container is simply the root
 * itself.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.photoview.PhotoView;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

public final class SolrozoCreateCropPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final Container cropContainer;

  @NonNull
  public final PhotoView photoImageView;

  @NonNull
  public final AppCompatImageView rotateImageView;

  private SolrozoCreateCropPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull Container cropContainer,
      @NonNull PhotoView photoImageView, @NonNull AppCompatImageView rotateImageView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.cropContainer = cropContainer;
    this.photoImageView = photoImageView;
    this.rotateImageView = rotateImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateCropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateCropPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.solrozo_create_crop_photo_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateCropPhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException ahead of any missing-id check. No id lookup is made for this field.
      ConstraintLayout contentContainer = (ConstraintLayout) rootView;
      id = R.id.crop_container;
      Container cropContainer = ViewBindings.findChildViewById(rootView, id);
      if (cropContainer == null) {
        break missingId;
      }

      // If the view with this id is not a PhotoView, the generic lookup's cast throws
      // ClassCastException instead of reaching the missing-id path.
      id = R.id.photo_image_view;
      PhotoView photoImageView = ViewBindings.findChildViewById(rootView, id);
      if (photoImageView == null) {
        break missingId;
      }

      id = R.id.rotate_image_view;
      AppCompatImageView rotateImageView = ViewBindings.findChildViewById(rootView, id);
      if (rotateImageView == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as contentContainer.
      return new SolrozoCreateCropPhotoFragmentBinding((ConstraintLayout) rootView, contentContainer,
          cropContainer, photoImageView, rotateImageView);
    }
    // Only crop_container, photo_image_view or rotate_image_view can be named here, since the root
    // needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
