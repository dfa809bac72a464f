/*
 * Wraps solrozo_scene_my_face_material_video_item, a ConstraintLayout root holding a cover image
 * and a Container, in typed fields. inflate builds the item and calls bind. bind finds
 * cover_image_view and then cover_image_view_container, returning a binding only when both exist
 * and otherwise throwing with the missing id's name.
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

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.solrozo.R;

/**
 * Holds the cover image and its container for one solrozo_scene_my_face_material_video_item.
 */
public final class SolrozoSceneMyFaceMaterialVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImageView;

  /**
   * Looked up by its own id, just like the image, so bind does not check that the image sits
   * inside this container.
   */
  @NonNull
  public final Container coverImageViewContainer;

  private SolrozoSceneMyFaceMaterialVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImageView,
      @NonNull Container coverImageViewContainer) {
    this.rootView = rootView;
    this.coverImageView = coverImageView;
    this.coverImageViewContainer = coverImageViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneMyFaceMaterialVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the item is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMyFaceMaterialVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root for bind, and the parent only
    // shapes its layout params. When attachToParent is true, the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.solrozo_scene_my_face_material_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMyFaceMaterialVideoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. For example, if the image is found but the container is not,
    // id is R.id.cover_image_view_container and the exception names it.
    missingId: {
      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view_container;
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast to ConstraintLayout here.
      return new SolrozoSceneMyFaceMaterialVideoItemBinding((ConstraintLayout) rootView,
          coverImageView, coverImageViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
