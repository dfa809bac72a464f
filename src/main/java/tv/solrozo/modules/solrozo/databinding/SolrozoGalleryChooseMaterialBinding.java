/*
 * Gives typed access to the gallery media picker layout: a TabLayout and ViewPager2 for the media
 * pages, next and preview buttons, and a permission container with its button, all under a
 * ConstraintLayout root. inflate builds the tree and calls bind, which resolves all six views by
 * id in the order of the constructor's parameters and throws naming the first missing one. The
 * public fields are final and set once, so a binding keeps referring to the views it was bound
 * with.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.solrozo.R;

/**
 * Views of solrozo_gallery_choose_material: media tabs, pager and the next/preview buttons.
 */
public final class SolrozoGalleryChooseMaterialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Button is the project's own view class from libraries.ui.view, not android.widget.Button; bind
   * requires that class at R.id.btnNext and R.id.btnPreview.
   */
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPreview;

  /**
   * Required like the rest: a layout without permission_container or permission_btn fails bind.
   */
  @NonNull
  public final ConstraintLayout permissionContainer;

  @NonNull
  public final Button permissionBtn;

  private SolrozoGalleryChooseMaterialBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull Button btnNext, @NonNull Button btnPreview, @NonNull ConstraintLayout permissionContainer, @NonNull Button permissionBtn) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.btnNext = btnNext;
    this.btnPreview = btnPreview;
    this.permissionContainer = permissionContainer;
    this.permissionBtn = permissionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.solrozo_gallery_choose_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryChooseMaterialBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in fixed order; the first null leaves id on that view, e.g. R.id.btnPreview when
    // only the preview button is absent.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.permission_container;
      ConstraintLayout permissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.permission_btn;
      Button permissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (permissionBtn == null) {
        break missingId;
      }

      // Casts the root, so it must be a ConstraintLayout.
      return new SolrozoGalleryChooseMaterialBinding((ConstraintLayout) rootView, tabLayout, viewPager, btnNext, btnPreview, permissionContainer, permissionBtn);
    }
    // The resource name lets the message name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
