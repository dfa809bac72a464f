/*
 * Wraps the banner item layout. inflate builds the view tree and always hands its root to bind.
 * bind looks up the two required children and returns an object holding them with the root.
 * Callers then reach the children through the public fields and get the top view back from
 * getRoot, without searching the tree again. A layout that lacks either id makes bind throw a
 * NullPointerException that names the missing id.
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

import tv.solrozo.modules.solrozo.R;

/**
 * Holds the views of solrozo_scene_my_material_banner_item. Instances come only from bind, so every
 * field is non-null once built.
 */
public final class SolrozoSceneMyMaterialBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final AppCompatImageView bannerImageView;

  private SolrozoSceneMyMaterialBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull AppCompatImageView bannerImageView) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerImageView = bannerImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoSceneMyMaterialBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the root element's layout_ attributes, and the root
    // stays detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoSceneMyMaterialBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the new view, and bind would then search and cast the wrong root. The parent is passed only
    // so that layout params can be built from it.
    View root = inflater.inflate(R.layout.solrozo_scene_my_material_banner_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoSceneMyMaterialBannerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then named in the exception.
    int id;
    missingId: {
      // banner_container is checked first, so if both ids are missing, the message names
      // banner_container.
      id = R.id.banner_container;
      ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_image_view;
      AppCompatImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A missing child is therefore reported
      // before a root of the wrong type, which throws ClassCastException.
      return new SolrozoSceneMyMaterialBannerItemBinding((ConstraintLayout) rootView, bannerContainer,
          bannerImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
