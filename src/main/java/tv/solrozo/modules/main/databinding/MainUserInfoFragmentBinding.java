/*
 * Builds a typed holder for the views of the main_user_info_fragment layout, so callers reach each
 * view through a final field instead of repeated id searches. The two inflate methods inflate that
 * layout, optionally add the result to a parent, and hand the root to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind looks up each required id under the root in a
 * fixed order, stops at the first absent one and throws with that id's resource name, and
 * otherwise passes every found view to the private constructor. Since construction only follows a
 * full set of successful lookups, every public field of an instance is non-null and stays tied to
 * the same view.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhpan.bannerview.BannerViewPager;

import tv.solrozo.libraries.ui.view.ConstraintButton;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.libraries.ui.view.LoopViewPager;
import tv.solrozo.modules.main.R;
import tv.solrozo.modules.main.user.UserInfoTabbar;

/**
 * Holds one final reference per view in the layout plus the root. Instances only come from bind,
 * directly or through inflate, because the constructor is private. The fields point into the
 * specific tree passed to bind, so a fresh inflation needs a fresh binding.
 */
public final class MainUserInfoFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot. bind casts the passed root
   * to ConstraintLayout, so a tree whose top view is another type fails at that cast with
   * ClassCastException, not with the missing-id error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an image view although the name says container. Like every field below, it is
   * non-null because bind refuses to build a binding when its id is absent.
   */
  @NonNull
  public final AppCompatImageView backContainer;

  /**
   * LoopViewPager, ConstraintButton, Container and ImageButton are imported from the project's own
   * ui.view package, so their behaviour is defined there and not by AndroidX or framework classes
   * with similar names.
   */
  @NonNull
  public final LoopViewPager bannerLoopViewPager;

  @NonNull
  public final LinearLayout blackContainer;

  @NonNull
  public final CoordinatorLayout containerView;

  @NonNull
  public final ViewPager2 contentViewPager;

  @NonNull
  public final AppCompatImageView coverImageView;

  @NonNull
  public final ConstraintLayout cpContentContainerView;

  @NonNull
  public final AppCompatImageView cpLevelImageView;

  /**
   * The two cp user slots are parallel: each has an AppCompatImageView icon and an SVGAImageView
   * level view, and their ids differ only in the digit 1 or 2. Swapping the two slots in bind or
   * in the constructor call would still compile and silently cross them.
   */
  @NonNull
  public final AppCompatImageView cpUser1IconImageView;

  /**
   * SVGAImageView comes from the svgaplayer library. Its three fields here (the two cp level views
   * and userLevelImageView) are bound like any other view, and no animation is loaded or started
   * by this class.
   */
  @NonNull
  public final SVGAImageView cpUser1LevelImageView;

  @NonNull
  public final AppCompatImageView cpUser2IconImageView;

  @NonNull
  public final SVGAImageView cpUser2LevelImageView;

  @NonNull
  public final Container familyAdminContainer;

  @NonNull
  public final LinearLayout familyContainer;

  @NonNull
  public final AppCompatTextView familyNameTextView;

  @NonNull
  public final AppCompatImageView familyOwnerImageView;

  /**
   * Declared as plain View, as are the other base lines and dividers. Only View methods such as
   * visibility changes are available on it without a cast, and bind accepts any view class for
   * these ids.
   */
  @NonNull
  public final View fansBaseLine;

  /**
   * The fans, follow, like and visit buttons are project ConstraintButton views. bind checks only
   * that their ids exist and that the found views match this type.
   */
  @NonNull
  public final ConstraintButton fansButton;

  @NonNull
  public final AppCompatTextView fansCountTextView;

  @NonNull
  public final ConstraintButton followButton;

  @NonNull
  public final ConstraintLayout headerContentContainerView;

  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final View holdBaseLine;

  @NonNull
  public final AppCompatTextView holdCountTextView;

  @NonNull
  public final BannerViewPager honourBanner;

  /**
   * A plain framework ImageView, unlike the AppCompat image views around it. tvGarden and
   * tvTitleGarden are likewise plain TextView rather than AppCompatTextView.
   */
  @NonNull
  public final ImageView imageHonor;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout ktvContainer;

  @NonNull
  public final LinearLayout layoutGarden;

  @NonNull
  public final LinearLayout layoutTitleGarden;

  @NonNull
  public final AppCompatTextView levelTextView;

  @NonNull
  public final View likeBaseLine;

  @NonNull
  public final ConstraintButton likeButton;

  @NonNull
  public final AppCompatTextView likeCountTextView;

  /**
   * Typed as AppCompatImageView even though the name says text view, so only image view methods
   * apply to it without a cast.
   */
  @NonNull
  public final AppCompatImageView medalTextView;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final Container messageContainer;

  @NonNull
  public final AppCompatImageView moreContainer;

  @NonNull
  public final LinearLayout myLevelContainer;

  @NonNull
  public final AppCompatImageView richImageView;

  @NonNull
  public final AppCompatImageView roomImageView;

  @NonNull
  public final AppCompatImageView singerImageView;

  /**
   * This is the project's tv.solrozo ImageButton, not android.widget.ImageButton. The import at
   * the top decides which class bind casts to for this field, titleMoreButton and toKaraokeButton.
   */
  @NonNull
  public final ImageButton titleBackButton;

  /**
   * The Toolbar widget is titleBar. The field named toolbar below holds an AppBarLayout, so code
   * that needs Toolbar methods must use this field.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final ImageButton titleMoreButton;

  @NonNull
  public final ImageButton toKaraokeButton;

  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final ConstraintLayout topTitleBar;

  @NonNull
  public final AppCompatTextView tvFamilyRole;

  @NonNull
  public final TextView tvGarden;

  @NonNull
  public final TextView tvTitleGarden;

  @NonNull
  public final View userCityDivider;

  @NonNull
  public final AppCompatTextView userCityTextView;

  @NonNull
  public final AppCompatImageView userFollowAddIcon;

  @NonNull
  public final Container userFollowContainer;

  @NonNull
  public final AppCompatTextView userFollowTextView;

  @NonNull
  public final ShapeableImageView userIconImageView;

  @NonNull
  public final LinearLayout userIdContainer;

  @NonNull
  public final AppCompatTextView userIdTextView;

  /**
   * UserInfoTabbar is imported from this module's user package. This field and bind's typed lookup
   * both depend on that class, so moving or renaming it means changing the import here.
   */
  @NonNull
  public final UserInfoTabbar userInfoTabbar;

  @NonNull
  public final SVGAImageView userLevelImageView;

  @NonNull
  public final LinearLayout userNameContainer;

  @NonNull
  public final AppCompatTextView userNameTextView;

  @NonNull
  public final View userSexDivider;

  @NonNull
  public final AppCompatTextView userSexTextView;

  @NonNull
  public final ConstraintButton visitButton;

  @NonNull
  public final View visitorBaseLine;

  @NonNull
  public final AppCompatTextView visitorCountTextView;

  private MainUserInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backContainer, @NonNull LoopViewPager bannerLoopViewPager,
      @NonNull LinearLayout blackContainer, @NonNull CoordinatorLayout containerView,
      @NonNull ViewPager2 contentViewPager, @NonNull AppCompatImageView coverImageView,
      @NonNull ConstraintLayout cpContentContainerView,
      @NonNull AppCompatImageView cpLevelImageView,
      @NonNull AppCompatImageView cpUser1IconImageView,
      @NonNull SVGAImageView cpUser1LevelImageView,
      @NonNull AppCompatImageView cpUser2IconImageView,
      @NonNull SVGAImageView cpUser2LevelImageView, @NonNull Container familyAdminContainer,
      @NonNull LinearLayout familyContainer, @NonNull AppCompatTextView familyNameTextView,
      @NonNull AppCompatImageView familyOwnerImageView, @NonNull View fansBaseLine,
      @NonNull ConstraintButton fansButton, @NonNull AppCompatTextView fansCountTextView,
      @NonNull ConstraintButton followButton,
      @NonNull ConstraintLayout headerContentContainerView,
      @NonNull ConstraintLayout headerView, @NonNull View holdBaseLine,
      @NonNull AppCompatTextView holdCountTextView, @NonNull BannerViewPager honourBanner,
      @NonNull ImageView imageHonor, @NonNull LinearLayout indicatorContainer,
      @NonNull LinearLayout ktvContainer, @NonNull LinearLayout layoutGarden,
      @NonNull LinearLayout layoutTitleGarden, @NonNull AppCompatTextView levelTextView,
      @NonNull View likeBaseLine, @NonNull ConstraintButton likeButton,
      @NonNull AppCompatTextView likeCountTextView, @NonNull AppCompatImageView medalTextView,
      @NonNull LinearLayout menuContainer, @NonNull Container messageContainer,
      @NonNull AppCompatImageView moreContainer, @NonNull LinearLayout myLevelContainer,
      @NonNull AppCompatImageView richImageView, @NonNull AppCompatImageView roomImageView,
      @NonNull AppCompatImageView singerImageView, @NonNull ImageButton titleBackButton,
      @NonNull Toolbar titleBar, @NonNull ImageButton titleMoreButton,
      @NonNull ImageButton toKaraokeButton, @NonNull AppBarLayout toolbar,
      @NonNull ConstraintLayout topTitleBar, @NonNull AppCompatTextView tvFamilyRole,
      @NonNull TextView tvGarden, @NonNull TextView tvTitleGarden, @NonNull View userCityDivider,
      @NonNull AppCompatTextView userCityTextView, @NonNull AppCompatImageView userFollowAddIcon,
      @NonNull Container userFollowContainer, @NonNull AppCompatTextView userFollowTextView,
      @NonNull ShapeableImageView userIconImageView, @NonNull LinearLayout userIdContainer,
      @NonNull AppCompatTextView userIdTextView, @NonNull UserInfoTabbar userInfoTabbar,
      @NonNull SVGAImageView userLevelImageView, @NonNull LinearLayout userNameContainer,
      @NonNull AppCompatTextView userNameTextView, @NonNull View userSexDivider,
      @NonNull AppCompatTextView userSexTextView, @NonNull ConstraintButton visitButton,
      @NonNull View visitorBaseLine, @NonNull AppCompatTextView visitorCountTextView) {
    // Only assignments happen here. No validation is repeated, because bind has already rejected
    // every null lookup before calling this constructor.
    this.rootView = rootView;
    this.backContainer = backContainer;
    this.bannerLoopViewPager = bannerLoopViewPager;
    this.blackContainer = blackContainer;
    this.containerView = containerView;
    this.contentViewPager = contentViewPager;
    this.coverImageView = coverImageView;
    this.cpContentContainerView = cpContentContainerView;
    this.cpLevelImageView = cpLevelImageView;
    this.cpUser1IconImageView = cpUser1IconImageView;
    this.cpUser1LevelImageView = cpUser1LevelImageView;
    this.cpUser2IconImageView = cpUser2IconImageView;
    this.cpUser2LevelImageView = cpUser2LevelImageView;
    this.familyAdminContainer = familyAdminContainer;
    this.familyContainer = familyContainer;
    this.familyNameTextView = familyNameTextView;
    this.familyOwnerImageView = familyOwnerImageView;
    this.fansBaseLine = fansBaseLine;
    this.fansButton = fansButton;
    this.fansCountTextView = fansCountTextView;
    this.followButton = followButton;
    this.headerContentContainerView = headerContentContainerView;
    this.headerView = headerView;
    this.holdBaseLine = holdBaseLine;
    this.holdCountTextView = holdCountTextView;
    this.honourBanner = honourBanner;
    this.imageHonor = imageHonor;
    this.indicatorContainer = indicatorContainer;
    this.ktvContainer = ktvContainer;
    this.layoutGarden = layoutGarden;
    this.layoutTitleGarden = layoutTitleGarden;
    this.levelTextView = levelTextView;
    this.likeBaseLine = likeBaseLine;
    this.likeButton = likeButton;
    this.likeCountTextView = likeCountTextView;
    this.medalTextView = medalTextView;
    this.menuContainer = menuContainer;
    this.messageContainer = messageContainer;
    this.moreContainer = moreContainer;
    this.myLevelContainer = myLevelContainer;
    this.richImageView = richImageView;
    this.roomImageView = roomImageView;
    this.singerImageView = singerImageView;
    this.titleBackButton = titleBackButton;
    this.titleBar = titleBar;
    this.titleMoreButton = titleMoreButton;
    this.toKaraokeButton = toKaraokeButton;
    this.toolbar = toolbar;
    this.topTitleBar = topTitleBar;
    this.tvFamilyRole = tvFamilyRole;
    this.tvGarden = tvGarden;
    this.tvTitleGarden = tvTitleGarden;
    this.userCityDivider = userCityDivider;
    this.userCityTextView = userCityTextView;
    this.userFollowAddIcon = userFollowAddIcon;
    this.userFollowContainer = userFollowContainer;
    this.userFollowTextView = userFollowTextView;
    this.userIconImageView = userIconImageView;
    this.userIdContainer = userIdContainer;
    this.userIdTextView = userIdTextView;
    this.userInfoTabbar = userInfoTabbar;
    this.userLevelImageView = userLevelImageView;
    this.userNameContainer = userNameContainer;
    this.userNameTextView = userNameTextView;
    this.userSexDivider = userSexDivider;
    this.userSexTextView = userSexTextView;
    this.visitButton = visitButton;
    this.visitorBaseLine = visitorBaseLine;
    this.visitorCountTextView = visitorCountTextView;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
   * layout-specific methods without a cast. The same object is returned on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent. With a null parent, LayoutInflater does not build LayoutParams for
   * the layout's root, so its layout_ attributes are dropped. Callers that need them should use
   * the three-argument form with the eventual container.
   */
  @NonNull
  public static MainUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, because LayoutInflater
    // would otherwise return parent instead of the new root. Passing parent still lets the
    // inflater build LayoutParams for the root from its XML attributes.
    View root = inflater.inflate(R.layout.main_user_info_fragment, parent, false);
    // The root is added to the parent here, after inflation, so bind receives the inflated root in
    // both cases. parent must be non-null whenever attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id surfaces from bind as an exception after the view has been inflated and, if
    // requested, already added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's root, for example one inflated by other code. It
   * does no inflation itself. Each call repeats every child search, so keeping the returned
   * binding avoids redoing that work.
   */
  @NonNull
  public static MainUserInfoFragmentBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error below.
    int id;
    // The labeled block keeps each found local in scope until the constructor call at its end. The
    // only way to return is past the final check; every other path breaks out to the throw below.
    missingId: {
      // id is assigned before each lookup, so at any break it still holds the id that was just
      // searched for and not found.
      id = R.id.back_container;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing has this id. It also returns null when rootView is not a
      // ViewGroup, so in that case the error names back_container. Its generic return means a view
      // of an incompatible class fails with ClassCastException at this assignment instead of
      // taking the break path.
      AppCompatImageView backContainer = ViewBindings.findChildViewById(rootView, id);
      if (backContainer == null) {
        // Leaves the block at the first absent view, and later ids are not searched, so only one
        // missing id is ever reported. For example, with both back_container and
        // visitor_count_text_view absent, the message names back_container.
        break missingId;
      }

      id = R.id.banner_loop_view_pager;
      LoopViewPager bannerLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoopViewPager == null) {
        break missingId;
      }

      id = R.id.black_container;
      LinearLayout blackContainer = ViewBindings.findChildViewById(rootView, id);
      if (blackContainer == null) {
        break missingId;
      }

      id = R.id.container_view;
      CoordinatorLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.content_view_pager;
      ViewPager2 contentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contentViewPager == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      AppCompatImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cp_content_container_view;
      ConstraintLayout cpContentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cpContentContainerView == null) {
        break missingId;
      }

      id = R.id.cp_level_image_view;
      AppCompatImageView cpLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpLevelImageView == null) {
        break missingId;
      }

      id = R.id.cp_user1_icon_image_view;
      AppCompatImageView cpUser1IconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpUser1IconImageView == null) {
        break missingId;
      }

      id = R.id.cp_user1_level_image_view;
      SVGAImageView cpUser1LevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpUser1LevelImageView == null) {
        break missingId;
      }

      id = R.id.cp_user2_icon_image_view;
      AppCompatImageView cpUser2IconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpUser2IconImageView == null) {
        break missingId;
      }

      id = R.id.cp_user2_level_image_view;
      SVGAImageView cpUser2LevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cpUser2LevelImageView == null) {
        break missingId;
      }

      id = R.id.family_admin_container;
      Container familyAdminContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyAdminContainer == null) {
        break missingId;
      }

      id = R.id.family_container;
      LinearLayout familyContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyContainer == null) {
        break missingId;
      }

      id = R.id.family_name_text_view;
      AppCompatTextView familyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (familyNameTextView == null) {
        break missingId;
      }

      id = R.id.family_owner_image_view;
      AppCompatImageView familyOwnerImageView = ViewBindings.findChildViewById(rootView, id);
      if (familyOwnerImageView == null) {
        break missingId;
      }

      id = R.id.fans_base_line;
      // Typed as View, so any view class with this id passes. The check here is only for presence.
      View fansBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (fansBaseLine == null) {
        break missingId;
      }

      id = R.id.fans_button;
      ConstraintButton fansButton = ViewBindings.findChildViewById(rootView, id);
      if (fansButton == null) {
        break missingId;
      }

      id = R.id.fans_count_text_view;
      AppCompatTextView fansCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (fansCountTextView == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ConstraintButton followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.header_content_container_view;
      ConstraintLayout headerContentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerContentContainerView == null) {
        break missingId;
      }

      id = R.id.header_view;
      ConstraintLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.hold_base_line;
      View holdBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (holdBaseLine == null) {
        break missingId;
      }

      id = R.id.hold_count_text_view;
      AppCompatTextView holdCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (holdCountTextView == null) {
        break missingId;
      }

      // This R.id name is camelCase, as are layoutGarden, layoutTitleGarden, topTitleBar,
      // tvFamilyRole, tvGarden and tvTitleGarden, while the rest are snake_case. R.id constants
      // are spelled exactly as the ids, so renaming one of these ids means changing this reference
      // too.
      id = R.id.honourBanner;
      BannerViewPager honourBanner = ViewBindings.findChildViewById(rootView, id);
      if (honourBanner == null) {
        break missingId;
      }

      id = R.id.image_honor;
      ImageView imageHonor = ViewBindings.findChildViewById(rootView, id);
      if (imageHonor == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.ktv_container;
      LinearLayout ktvContainer = ViewBindings.findChildViewById(rootView, id);
      if (ktvContainer == null) {
        break missingId;
      }

      id = R.id.layoutGarden;
      LinearLayout layoutGarden = ViewBindings.findChildViewById(rootView, id);
      if (layoutGarden == null) {
        break missingId;
      }

      id = R.id.layoutTitleGarden;
      LinearLayout layoutTitleGarden = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleGarden == null) {
        break missingId;
      }

      id = R.id.level_text_view;
      AppCompatTextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.like_base_line;
      View likeBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (likeBaseLine == null) {
        break missingId;
      }

      id = R.id.like_button;
      ConstraintButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_count_text_view;
      AppCompatTextView likeCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (likeCountTextView == null) {
        break missingId;
      }

      id = R.id.medal_text_view;
      // Looked up as AppCompatImageView. If the view with this id were not an AppCompatImageView,
      // this line would throw ClassCastException rather than break.
      AppCompatImageView medalTextView = ViewBindings.findChildViewById(rootView, id);
      if (medalTextView == null) {
        break missingId;
      }

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.message_container;
      Container messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.more_container;
      AppCompatImageView moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.my_level_container;
      LinearLayout myLevelContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLevelContainer == null) {
        break missingId;
      }

      id = R.id.rich_image_view;
      AppCompatImageView richImageView = ViewBindings.findChildViewById(rootView, id);
      if (richImageView == null) {
        break missingId;
      }

      id = R.id.room_image_view;
      AppCompatImageView roomImageView = ViewBindings.findChildViewById(rootView, id);
      if (roomImageView == null) {
        break missingId;
      }

      id = R.id.singer_image_view;
      AppCompatImageView singerImageView = ViewBindings.findChildViewById(rootView, id);
      if (singerImageView == null) {
        break missingId;
      }

      id = R.id.title_back_button;
      ImageButton titleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (titleBackButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_more_button;
      ImageButton titleMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreButton == null) {
        break missingId;
      }

      id = R.id.to_karaoke_button;
      ImageButton toKaraokeButton = ViewBindings.findChildViewById(rootView, id);
      if (toKaraokeButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The view with id toolbar is expected to be an AppBarLayout. The Toolbar itself is looked
      // up under title_bar above.
      AppBarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      ConstraintLayout topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvFamilyRole;
      AppCompatTextView tvFamilyRole = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyRole == null) {
        break missingId;
      }

      id = R.id.tvGarden;
      TextView tvGarden = ViewBindings.findChildViewById(rootView, id);
      if (tvGarden == null) {
        break missingId;
      }

      id = R.id.tvTitleGarden;
      TextView tvTitleGarden = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGarden == null) {
        break missingId;
      }

      id = R.id.user_city_divider;
      View userCityDivider = ViewBindings.findChildViewById(rootView, id);
      if (userCityDivider == null) {
        break missingId;
      }

      id = R.id.user_city_text_view;
      AppCompatTextView userCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (userCityTextView == null) {
        break missingId;
      }

      id = R.id.user_follow_add_icon;
      AppCompatImageView userFollowAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (userFollowAddIcon == null) {
        break missingId;
      }

      id = R.id.user_follow_container;
      Container userFollowContainer = ViewBindings.findChildViewById(rootView, id);
      if (userFollowContainer == null) {
        break missingId;
      }

      id = R.id.user_follow_text_view;
      AppCompatTextView userFollowTextView = ViewBindings.findChildViewById(rootView, id);
      if (userFollowTextView == null) {
        break missingId;
      }

      id = R.id.user_icon_image_view;
      ShapeableImageView userIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (userIconImageView == null) {
        break missingId;
      }

      id = R.id.user_id_container;
      LinearLayout userIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (userIdContainer == null) {
        break missingId;
      }

      id = R.id.user_id_text_view;
      AppCompatTextView userIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (userIdTextView == null) {
        break missingId;
      }

      id = R.id.user_info_tabbar;
      UserInfoTabbar userInfoTabbar = ViewBindings.findChildViewById(rootView, id);
      if (userInfoTabbar == null) {
        break missingId;
      }

      id = R.id.user_level_image_view;
      SVGAImageView userLevelImageView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImageView == null) {
        break missingId;
      }

      id = R.id.user_name_container;
      LinearLayout userNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (userNameContainer == null) {
        break missingId;
      }

      id = R.id.user_name_text_view;
      AppCompatTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.user_sex_divider;
      View userSexDivider = ViewBindings.findChildViewById(rootView, id);
      if (userSexDivider == null) {
        break missingId;
      }

      id = R.id.user_sex_text_view;
      AppCompatTextView userSexTextView = ViewBindings.findChildViewById(rootView, id);
      if (userSexTextView == null) {
        break missingId;
      }

      id = R.id.visit_button;
      ConstraintButton visitButton = ViewBindings.findChildViewById(rootView, id);
      if (visitButton == null) {
        break missingId;
      }

      id = R.id.visitor_base_line;
      View visitorBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (visitorBaseLine == null) {
        break missingId;
      }

      // Last lookup. The order of these checks only decides which id gets reported, not whether
      // bind succeeds, since any absence aborts the whole bind.
      id = R.id.visitor_count_text_view;
      AppCompatTextView visitorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast requires the layout's root to be a
      // ConstraintLayout, and the arguments must follow the constructor's parameter order exactly.
      return new MainUserInfoFragmentBinding((ConstraintLayout) rootView, backContainer,
          bannerLoopViewPager, blackContainer, containerView, contentViewPager, coverImageView,
          cpContentContainerView, cpLevelImageView, cpUser1IconImageView, cpUser1LevelImageView,
          cpUser2IconImageView, cpUser2LevelImageView, familyAdminContainer, familyContainer,
          familyNameTextView, familyOwnerImageView, fansBaseLine, fansButton, fansCountTextView,
          followButton, headerContentContainerView, headerView, holdBaseLine, holdCountTextView,
          honourBanner, imageHonor, indicatorContainer, ktvContainer, layoutGarden,
          layoutTitleGarden, levelTextView, likeBaseLine, likeButton, likeCountTextView,
          medalTextView, menuContainer, messageContainer, moreContainer, myLevelContainer,
          richImageView, roomImageView, singerImageView, titleBackButton, titleBar,
          titleMoreButton, toKaraokeButton, toolbar, topTitleBar, tvFamilyRole, tvGarden,
          tvTitleGarden, userCityDivider, userCityTextView, userFollowAddIcon, userFollowContainer,
          userFollowTextView, userIconImageView, userIdContainer, userIdTextView, userInfoTabbar,
          userLevelImageView, userNameContainer, userNameTextView, userSexDivider, userSexTextView,
          visitButton, visitorBaseLine, visitorCountTextView);
    }
    // Turns the numeric id kept from the failed lookup into its full resource name, of the form
    // package:type/entry. The message then ends in something like :id/back_container instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, and no binding object is created. Callers of bind or inflate
    // that want to handle a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
