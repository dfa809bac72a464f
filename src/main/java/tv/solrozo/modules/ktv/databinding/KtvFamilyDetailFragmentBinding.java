/*
 * Holds typed references to the family detail screen's views: a header with name, cover, counters
 * and buttons, an app bar with toolbar, a user list and a ViewPager2. Callers inflate or bind once
 * and read the public final fields. bind checks twenty-one child ids in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. When every view is found,
 * the private constructor stores them all, so code holding a binding can use any field without a
 * null check.
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.ktv.R;

public final class KtvFamilyDetailFragmentBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout root must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activeTextView;

  @NonNull
  public final AppCompatTextView activeTitleTextView;

  /**
   * Typed AppCompatTextView despite its name, so bind's lookup is assigned to that type and an
   * element of an incompatible class would throw ClassCastException there.
   */
  @NonNull
  public final AppCompatTextView checkInButton;

  @NonNull
  public final AppCompatTextView checkInCountTextView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final AppBarLayout familyDetailAppBarLayout;

  /**
   * A ConstraintLayout inside the root, separate from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout familyDetailContainer;

  @NonNull
  public final Toolbar familyDetailToolbar;

  /**
   * Field name and id are spelled view_page2 rather than view_pager2; keep both as they are, since
   * bind finds the view by the id R.id.family_detail_view_page2.
   */
  @NonNull
  public final ViewPager2 familyDetailViewPage2;

  /**
   * Uses the UI library's Button type, unlike checkInButton, so the layout element must be of that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final Button joinButton;

  @NonNull
  public final AppCompatTextView nameTextView;

  @NonNull
  public final AppCompatTextView rankingTabTextView;

  @NonNull
  public final AppCompatTextView rankingTextView;

  @NonNull
  public final AppCompatTextView rankingTitleTextView;

  @NonNull
  public final AppCompatTextView settingTextView;

  @NonNull
  public final AppCompatTextView shareTabTextView;

  /**
   * A second nested ConstraintLayout, looked up by R.id.top_bar; like familyDetailContainer it is
   * not the root.
   */
  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only exposed here; any adapter and layout manager must be set by the caller after binding.
   */
  @NonNull
  public final RecyclerView userRecyclerView;

  @NonNull
  public final AppCompatTextView userTextView;

  @NonNull
  public final AppCompatTextView userTitleTextView;

  /**
   * Twenty-two parameters: the root followed by the views in the same order bind finds them. Many
   * share the AppCompatTextView type, so a reordering mistake compiles and silently swaps fields
   * such as rankingTextView and rankingTitleTextView.
   */
  private KtvFamilyDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activeTextView, @NonNull AppCompatTextView activeTitleTextView,
      @NonNull AppCompatTextView checkInButton, @NonNull AppCompatTextView checkInCountTextView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView coverImageView,
      @NonNull AppBarLayout familyDetailAppBarLayout,
      @NonNull ConstraintLayout familyDetailContainer, @NonNull Toolbar familyDetailToolbar,
      @NonNull ViewPager2 familyDetailViewPage2, @NonNull Button joinButton,
      @NonNull AppCompatTextView nameTextView, @NonNull AppCompatTextView rankingTabTextView,
      @NonNull AppCompatTextView rankingTextView, @NonNull AppCompatTextView rankingTitleTextView,
      @NonNull AppCompatTextView settingTextView, @NonNull AppCompatTextView shareTabTextView,
      @NonNull ConstraintLayout topBar, @NonNull RecyclerView userRecyclerView,
      @NonNull AppCompatTextView userTextView, @NonNull AppCompatTextView userTitleTextView) {
    this.rootView = rootView;
    this.activeTextView = activeTextView;
    this.activeTitleTextView = activeTitleTextView;
    this.checkInButton = checkInButton;
    this.checkInCountTextView = checkInCountTextView;
    this.closeImageView = closeImageView;
    this.coverImageView = coverImageView;
    this.familyDetailAppBarLayout = familyDetailAppBarLayout;
    this.familyDetailContainer = familyDetailContainer;
    this.familyDetailToolbar = familyDetailToolbar;
    this.familyDetailViewPage2 = familyDetailViewPage2;
    this.joinButton = joinButton;
    this.nameTextView = nameTextView;
    this.rankingTabTextView = rankingTabTextView;
    this.rankingTextView = rankingTextView;
    this.rankingTitleTextView = rankingTitleTextView;
    this.settingTextView = settingTextView;
    this.shareTabTextView = shareTabTextView;
    this.topBar = topBar;
    this.userRecyclerView = userRecyclerView;
    this.userTextView = userTextView;
    this.userTitleTextView = userTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KtvFamilyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KtvFamilyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // instead of the parent, which bind needs.
    View root = inflater.inflate(R.layout.ktv_family_detail_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KtvFamilyDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so a break exits with the id of the view that was not
    // found. The order runs alphabetically by id, from active_text_view to user_title_text_view;
    // if both join_button and top_bar were missing, only join_button would be reported.
    missingId: {
      id = R.id.active_text_view;
      AppCompatTextView activeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTextView == null) {
        break missingId;
      }

      id = R.id.active_title_text_view;
      AppCompatTextView activeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTitleTextView == null) {
        break missingId;
      }

      id = R.id.check_in_button;
      AppCompatTextView checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = R.id.check_in_count_text_view;
      AppCompatTextView checkInCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (checkInCountTextView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      // Lookups run against rootView, not against parent views already found, so nested views such
      // as the toolbar are searched for from the root as well.
      id = R.id.family_detail_app_bar_layout;
      AppBarLayout familyDetailAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (familyDetailAppBarLayout == null) {
        break missingId;
      }

      id = R.id.family_detail_container;
      ConstraintLayout familyDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyDetailContainer == null) {
        break missingId;
      }

      id = R.id.family_detail_toolbar;
      Toolbar familyDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (familyDetailToolbar == null) {
        break missingId;
      }

      id = R.id.family_detail_view_page2;
      ViewPager2 familyDetailViewPage2 = ViewBindings.findChildViewById(rootView, id);
      if (familyDetailViewPage2 == null) {
        break missingId;
      }

      id = R.id.join_button;
      Button joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.ranking_tab_text_view;
      AppCompatTextView rankingTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTabTextView == null) {
        break missingId;
      }

      id = R.id.ranking_text_view;
      AppCompatTextView rankingTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTextView == null) {
        break missingId;
      }

      id = R.id.ranking_title_text_view;
      AppCompatTextView rankingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankingTitleTextView == null) {
        break missingId;
      }

      id = R.id.setting_text_view;
      AppCompatTextView settingTextView = ViewBindings.findChildViewById(rootView, id);
      if (settingTextView == null) {
        break missingId;
      }

      id = R.id.share_tab_text_view;
      AppCompatTextView shareTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (shareTabTextView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.user_recycler_view;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      AppCompatTextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.user_title_text_view;
      AppCompatTextView userTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTitleTextView == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null, which is what lets every field
      // be @NonNull.
      return new KtvFamilyDetailFragmentBinding((ConstraintLayout) rootView, activeTextView,
          activeTitleTextView, checkInButton, checkInCountTextView, closeImageView, coverImageView,
          familyDetailAppBarLayout, familyDetailContainer, familyDetailToolbar, familyDetailViewPage2,
          joinButton, nameTextView, rankingTabTextView, rankingTextView, rankingTitleTextView,
          settingTextView, shareTabTextView, topBar, userRecyclerView, userTextView, userTitleTextView);
    }
    // Turns the numeric id into its resource name so the exception says which view was missing,
    // for example an entry ending in id/top_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
