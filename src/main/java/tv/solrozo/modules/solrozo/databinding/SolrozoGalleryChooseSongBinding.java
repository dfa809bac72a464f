/*
 * Wraps the views of the song-choosing layout in typed final fields, so callers never look them up
 * by id themselves. Callers either inflate the layout, which then binds it, or pass an already
 * inflated root to bind. bind looks up seven required descendants in a fixed order and builds the
 * binding only when every one is found. The first absent id ends the search and is named in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package tv.solrozo.modules.solrozo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import tv.solrozo.modules.solrozo.R;

/**
 * Views of solrozo_gallery_choose_song: search, recommended tags and the song tabs.
 */
public final class SolrozoGalleryChooseSongBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts the passed view to ConstraintLayout, so a layout whose
   * top view has another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final ConstraintLayout recommendContainer;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final LinearLayout layoutRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Found under R.id.view_pager, which is not named like the field, so renaming that layout id
   * must be matched in bind.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private SolrozoGalleryChooseSongBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout searchLayout, @NonNull ConstraintLayout recommendContainer, @NonNull RecyclerView rvRecommend, @NonNull TextView tvShowMore, @NonNull LinearLayout layoutRefresh, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.recommendContainer = recommendContainer;
    this.rvRecommend = rvRecommend;
    this.tvShowMore = tvShowMore;
    this.layoutRefresh = layoutRefresh;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolrozoGalleryChooseSongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolrozoGalleryChooseSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and a non-null parent only supplies matching layout params.
    // The addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.solrozo_gallery_choose_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolrozoGalleryChooseSongBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the missing id. If
    // searchLayout and tabLayout are both absent, only searchLayout is named.
    missingId: {
      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.recommendContainer;
      ConstraintLayout recommendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendContainer == null) {
        break missingId;
      }

      id = R.id.rvRecommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      LinearLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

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

      return new SolrozoGalleryChooseSongBinding((ConstraintLayout) rootView, searchLayout, recommendContainer, rvRecommend, tvShowMore, layoutRefresh, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
