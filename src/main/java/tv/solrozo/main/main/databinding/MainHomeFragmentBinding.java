/*
 * Binds a main_home_fragment tree rooted at a ConstraintLayout to its two required children, a
 * HomeTabbar and a ViewPager2. It uses the same inflate-then-bind path, and the lookup for each
 * child fails fast.
 */
package tv.solrozo.main.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.main.main.R;
import tv.solrozo.main.main.home.HomeTabbar;

public final class MainHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeTabbar tabbar;

  @NonNull
  public final ViewPager2 videoViewPager;

  private MainHomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull HomeTabbar tabbar,
      @NonNull ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.tabbar = tabbar;
    this.videoViewPager = videoViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fixing attachToRoot at false keeps the returned view this layout's root rather than the
    // parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.main_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.tabbar is shared with MainMainFragmentBinding, which types it as LinearLayout. This
      // bind relies on being given a main_home_fragment root, where this id must hold a
      // HomeTabbar.
      id = R.id.tabbar;
      HomeTabbar tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.video_view_pager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      return new MainHomeFragmentBinding((ConstraintLayout) rootView, tabbar, videoViewPager);
    }
    // Reports the first missing id by name. For example, it names tabbar if that is absent, even
    // when video_view_pager is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
