/*
 * Binds a layout whose ConstraintLayout root holds a Container and an AppCompatImageView, exposing
 * both as final fields. inflate creates the tree, optionally adds it to a parent, then calls bind.
 * bind resolves the two ids in order and throws NullPointerException if either is absent.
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

public final class SolrozoSceneWorkMaterialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Container coverImageViewContainer;

  @NonNull
  public final AppCompatImageView logoImageView;

  private SolrozoSceneWorkMaterialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Container coverImageViewContainer, @NonNull AppCompatImageView logoImageView) {
    this.rootView = rootView;
    this.coverImageViewContainer = coverImageViewContainer;
    this.logoImageView = logoImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneWorkMaterialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneWorkMaterialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater builds the root's layout params for that parent type.
    // Because attachToRoot is false, the returned view is the layout root and not the parent, and
    // the next lines attach it only on request.
    View root = inflater.inflate(R.layout.solrozo_scene_work_material_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneWorkMaterialItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cover_image_view_container is missing, the block exits here with id still equal to
      // R.id.cover_image_view_container. logo_image_view is then never looked up, so the message
      // names only the first absent view.
      id = R.id.cover_image_view_container;
      Container coverImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverImageViewContainer == null) {
        break missingId;
      }

      id = R.id.logo_image_view;
      AppCompatImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      return new SolrozoSceneWorkMaterialItemBinding((ConstraintLayout) rootView,
          coverImageViewContainer, logoImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
