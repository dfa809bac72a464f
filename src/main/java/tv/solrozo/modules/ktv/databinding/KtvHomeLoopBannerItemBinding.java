/*
 * Wraps a banner row layout whose ConstraintLayout root contains a LoopViewPager and a
 * LinearLayout for indicators. Either inflate overload builds the tree and passes it to bind. bind
 * looks up both children and returns the binding, or throws an exception naming the first child
 * that is absent.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.LoopViewPager;
import tv.solrozo.modules.ktv.R;

public final class KtvHomeLoopBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LoopViewPager loopViewPager;

  private KtvHomeLoopBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout indicatorContainer, @NonNull LoopViewPager loopViewPager) {
    this.rootView = rootView;
    this.indicatorContainer = indicatorContainer;
    this.loopViewPager = loopViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvHomeLoopBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the view is added as parent's last child after inflation, so parent
   * must then be non-null.
   */
  @NonNull
  public static KtvHomeLoopBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ktv_home_loop_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvHomeLoopBannerItemBinding bind(@NonNull View rootView) {
    // When a lookup fails, id holds the id of the missing view.
    int id;
    // indicator_container is looked up first, so when both children are missing the error names it
    // rather than loop_view_pager.
    missingId: {
      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.loop_view_pager;
      LoopViewPager loopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (loopViewPager == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new KtvHomeLoopBannerItemBinding((ConstraintLayout) rootView, indicatorContainer,
          loopViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
