/*
 * Wraps solrozo_import_banner_item, a ConstraintLayout root holding one image view, in a typed
 * binding. inflate builds the view tree, and bind looks up the image by id, throwing if it is
 * absent.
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
 * Holds the single view of solrozo_import_banner_item.
 */
public final class SolrozoImportBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  private SolrozoImportBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImageView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoImportBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoImportBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root rather than the parent. addView
    // then attaches it by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_import_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoImportBannerItemBinding bind(@NonNull View rootView) {
    // With only one view to find, no labeled block is used: the id is set once and a failed lookup
    // throws directly with that id's resource name.
    int id = R.id.background_image_view;
    AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
    if (backgroundImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the image is found, so a root that is not a ConstraintLayout
    // throws ClassCastException here.
    return new SolrozoImportBannerItemBinding((ConstraintLayout) rootView, backgroundImageView);
  }
}
