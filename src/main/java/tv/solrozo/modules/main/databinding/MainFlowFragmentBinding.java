/*
 * Gives the main flow screen typed access to its two image buttons, the custom FlowTabbar, the
 * tabbar's shadow image and a ViewPager2. inflate creates the tree without attaching it,
 * optionally adds it to parent, and passes the root to bind. bind checks each required child in
 * order. It returns a holder whose root and fields stay fixed for its lifetime, or throws a
 * NullPointerException naming the first absent id.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;
import tv.solrozo.modules.main.flow.FlowTabbar;

public final class MainFlowFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final FlowTabbar tabbar;

  @NonNull
  public final AppCompatImageView tabbarShadow;

  @NonNull
  public final ViewPager2 videoViewPager;

  /**
   * Only bind constructs this, so a holder with a missing view can never exist.
   */
  private MainFlowFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton moreButton, @NonNull ImageButton searchButton,
      @NonNull FlowTabbar tabbar, @NonNull AppCompatImageView tabbarShadow,
      @NonNull ViewPager2 videoViewPager) {
    this.rootView = rootView;
    this.moreButton = moreButton;
    this.searchButton = searchButton;
    this.tabbar = tabbar;
    this.tabbarShadow = tabbarShadow;
    this.videoViewPager = videoViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFlowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFlowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as this layout's root; parent, if present, only
    // supplies layout params until the explicit addView.
    View root = inflater.inflate(R.layout.main_flow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFlowFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before every lookup so that, on a break, it names exactly the view that was
    // not found.
    missingId: {
      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tabbar;
      // The declared type decides the cast: the view with id tabbar must be a FlowTabbar, or this
      // line throws ClassCastException.
      FlowTabbar tabbar = ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tabbar_shadow;
      AppCompatImageView tabbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabbarShadow == null) {
        break missingId;
      }

      id = R.id.video_view_pager;
      ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (videoViewPager == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. It is not among the children bind searches, so it is
      // cast rather than found.
      return new MainFlowFragmentBinding((ConstraintLayout) rootView, moreButton, searchButton,
          tabbar, tabbarShadow, videoViewPager);
    }
    // Runs only when a lookup broke out of the block; id is then the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
