/*
 * Binds the share-to-all-scenes popup layout by resolving its indicator row, pager and title under
 * a ConstraintLayout root. inflate builds the tree without attaching it during inflation and then
 * calls bind. bind either returns a binding with all three views set or throws, naming the first
 * view it could not find.
 */
package tv.solrozo.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.components.R;

public final class ComponentsShareToAllScenesPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout shareIndicatorContainer;

  @NonNull
  public final ViewPager2 shareViewPager;

  @NonNull
  public final AppCompatTextView titleTextView;

  private ComponentsShareToAllScenesPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout shareIndicatorContainer, @NonNull ViewPager2 shareViewPager,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.shareIndicatorContainer = shareIndicatorContainer;
    this.shareViewPager = shareViewPager;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentsShareToAllScenesPopupViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the root element are not applied. Pass a parent to keep
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentsShareToAllScenesPopupViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the layout root itself is returned even when a
    // parent is given.
    View root = inflater.inflate(R.layout.components_share_to_all_scenes_popup_view, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent set to true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentsShareToAllScenesPopupViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order: indicator container, then pager, then title. That order decides
    // which id is reported when several are absent.
    missingId: {
      id = R.id.share_indicator_container;
      LinearLayout shareIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.share_view_pager;
      ViewPager2 shareViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shareViewPager == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ComponentsShareToAllScenesPopupViewBinding((ConstraintLayout) rootView,
          shareIndicatorContainer, shareViewPager, titleTextView);
    }
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
