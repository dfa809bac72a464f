/*
 * Binds the layout with a LoopViewPager banner, a LinearLayout indicator container, a
 * ChooseSongChildTabbar, a ViewPager2, a search Container and a search icon, all under a
 * CoordinatorLayout root. The static inflate methods inflate that layout and pass its root to
 * bind. bind resolves the six children in a fixed order and either builds the binding through the
 * private constructor or throws a NullPointerException naming the first child it did not find.
 * Every field is final and set once, so each points at the view found during that bind call.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.LoopViewPager;
import tv.solrozo.modules.solrozo.R;
import tv.solrozo.modules.solrozo.create.choosesong.ChooseSongChildTabbar;

public final class SolrozoCreateMvChooseSongOnlineFragmentBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoopViewPager chooseSongBannerViewPager;

  @NonNull
  public final LinearLayout chooseSongIndicatorContainer;

  @NonNull
  public final ChooseSongChildTabbar chooseSongOnlineTabbar;

  @NonNull
  public final ViewPager2 chooseSongOnlineViewpager2;

  @NonNull
  public final Container searchContainer;

  @NonNull
  public final AppCompatImageView searchIconImageView;

  /**
   * Only bind reaches this constructor, after all six lookups have returned non-null views.
   */
  private SolrozoCreateMvChooseSongOnlineFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoopViewPager chooseSongBannerViewPager,
      @NonNull LinearLayout chooseSongIndicatorContainer,
      @NonNull ChooseSongChildTabbar chooseSongOnlineTabbar,
      @NonNull ViewPager2 chooseSongOnlineViewpager2, @NonNull Container searchContainer,
      @NonNull AppCompatImageView searchIconImageView) {
    this.rootView = rootView;
    this.chooseSongBannerViewPager = chooseSongBannerViewPager;
    this.chooseSongIndicatorContainer = chooseSongIndicatorContainer;
    this.chooseSongOnlineTabbar = chooseSongOnlineTabbar;
    this.chooseSongOnlineViewpager2 = chooseSongOnlineViewpager2;
    this.searchContainer = searchContainer;
    this.searchIconImageView = searchIconImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, attachToParent is false, and the root's own layout attributes get no parent
    // to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false, and the view is added by hand below, so parent only supplies
    // layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.solrozo_create_mv_choose_song_online_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoCreateMvChooseSongOnlineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Six lookups run in order from banner pager to search icon. For example, if only
    // search_container is missing, the first four succeed and the fifth breaks with id set to
    // search_container's id.
    missingId: {
      id = R.id.choose_song_banner_view_pager;
      LoopViewPager chooseSongBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (chooseSongBannerViewPager == null) {
        break missingId;
      }

      id = R.id.choose_song_indicator_container;
      LinearLayout chooseSongIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseSongIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.choose_song_online_tabbar;
      ChooseSongChildTabbar chooseSongOnlineTabbar = ViewBindings.findChildViewById(rootView, id);
      if (chooseSongOnlineTabbar == null) {
        break missingId;
      }

      id = R.id.choose_song_online_viewpager2;
      ViewPager2 chooseSongOnlineViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (chooseSongOnlineViewpager2 == null) {
        break missingId;
      }

      id = R.id.search_container;
      Container searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_icon_image_view;
      AppCompatImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      // The cast expects a CoordinatorLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new SolrozoCreateMvChooseSongOnlineFragmentBinding((CoordinatorLayout) rootView,
          chooseSongBannerViewPager, chooseSongIndicatorContainer, chooseSongOnlineTabbar,
          chooseSongOnlineViewpager2, searchContainer, searchIconImageView);
    }
    // getResourceName turns the numeric id left by the break into a readable package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
