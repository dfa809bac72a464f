/*
 * Holds typed references to the root and 59 id-tagged views of the main_mine_fragment layout, so
 * callers reach those views through fields instead of repeated lookups. Control runs one of two
 * ways: inflate builds the view tree from R.layout.main_mine_fragment and hands it to bind, or a
 * caller passes an existing root straight to bind. bind looks up each id under the root in a fixed
 * order, stops and throws at the first id it cannot find, and otherwise passes the root and every
 * found view to the private constructor. Every field is final and set once there, so one binding
 * stays tied to one view tree for its whole life.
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
import tv.solrozo.modules.main.mine.MineTabbar;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Once built, each public field points at a view inside the tree that getRoot returns and never
 * changes, so a freshly inflated tree needs a new binding.
 */
public final class MainMineFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type is ConstraintLayout because bind casts the passed root
   * to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id that bind checks, so a layout lacking it fails before any other lookup runs.
   */
  @NonNull
  public final LoopViewPager bannerLoopViewPager;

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

  @NonNull
  public final AppCompatImageView cpUser1IconImageView;

  /**
   * Typed as the SVGA player library's image view; the layout element at this id must be that
   * class or a subclass, or the typed lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final SVGAImageView cpUser1LevelImageView;

  @NonNull
  public final AppCompatImageView cpUser2IconImageView;

  @NonNull
  public final SVGAImageView cpUser2LevelImageView;

  /**
   * Container is the project's own view class from tv.solrozo.libraries.ui.view, not an Android
   * framework type.
   */
  @NonNull
  public final Container familyAdminContainer;

  @NonNull
  public final LinearLayout familyContainer;

  @NonNull
  public final AppCompatTextView familyNameTextView;

  @NonNull
  public final AppCompatImageView familyOwnerImageView;

  /**
   * Declared as plain View, so whatever view class the layout uses at this id satisfies the
   * lookup; the other base-line and divider fields work the same way.
   */
  @NonNull
  public final View fansBaseLine;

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

  /**
   * Declared with the raw BannerViewPager type, so this field fixes no item type and the compiler
   * checks none for code that feeds it data.
   */
  @NonNull
  public final BannerViewPager honourBanner;

  @NonNull
  public final ImageView imageHonor;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final LinearLayout layoutGarden;

  @NonNull
  public final LinearLayout layoutTitleGarden;

  @NonNull
  public final LinearLayout levelContainer;

  @NonNull
  public final AppCompatTextView levelTextView;

  @NonNull
  public final View likeBaseLine;

  @NonNull
  public final ConstraintButton likeButton;

  @NonNull
  public final AppCompatTextView likeCountTextView;

  @NonNull
  public final MineTabbar mineTabbar;

  /**
   * Typed as a text view although named as a button; click listeners go on it as on any View.
   */
  @NonNull
  public final AppCompatTextView personalCenterButton;

  @NonNull
  public final Container personalCenterDotView;

  @NonNull
  public final AppCompatImageView richImageView;

  @NonNull
  public final AppCompatImageView roomImageView;

  /**
   * ImageButton here is the project's class from tv.solrozo.libraries.ui.view, not
   * android.widget.ImageButton, as the import shows; titleSettingsButton uses the same class.
   */
  @NonNull
  public final ImageButton settingImageButton;

  @NonNull
  public final AppCompatImageView singerImageView;

  /**
   * This is the androidx.appcompat Toolbar; the field named toolbar further down holds an
   * AppBarLayout instead.
   */
  @NonNull
  public final Toolbar titleBar;

  @NonNull
  public final ImageButton titleSettingsButton;

  /**
   * Despite its name, this is the AppBarLayout found by R.id.toolbar, not a Toolbar; the Toolbar
   * itself is titleBar.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final ConstraintLayout topTitleBar;

  @NonNull
  public final AppCompatTextView tvFamilyRole;

  /**
   * Plain TextView, unlike most text fields here, which are AppCompatTextView; any TextView
   * subclass in the layout matches this id.
   */
  @NonNull
  public final TextView tvGarden;

  @NonNull
  public final TextView tvTitleGarden;

  @NonNull
  public final View userCityDivider;

  @NonNull
  public final AppCompatTextView userCityTextView;

  /**
   * Typed as Material's ShapeableImageView, so the layout element at user_icon_image_view must be
   * that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView userIconImageView;

  @NonNull
  public final LinearLayout userIdContainer;

  @NonNull
  public final AppCompatTextView userIdTextView;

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

  /**
   * Called only from bind. Many parameters share a type, for example eight are AppCompatImageView,
   * so swapping two same-typed arguments in bind would still compile and wire fields to the wrong
   * views; this parameter list and bind's argument list have to stay in the same order.
   */
  private MainMineFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoopViewPager bannerLoopViewPager, @NonNull CoordinatorLayout containerView,
      @NonNull ViewPager2 contentViewPager, @NonNull AppCompatImageView coverImageView,
      @NonNull ConstraintLayout cpContentContainerView, @NonNull AppCompatImageView cpLevelImageView,
      @NonNull AppCompatImageView cpUser1IconImageView, @NonNull SVGAImageView cpUser1LevelImageView,
      @NonNull AppCompatImageView cpUser2IconImageView, @NonNull SVGAImageView cpUser2LevelImageView,
      @NonNull Container familyAdminContainer, @NonNull LinearLayout familyContainer,
      @NonNull AppCompatTextView familyNameTextView, @NonNull AppCompatImageView familyOwnerImageView,
      @NonNull View fansBaseLine, @NonNull ConstraintButton fansButton,
      @NonNull AppCompatTextView fansCountTextView, @NonNull ConstraintButton followButton,
      @NonNull ConstraintLayout headerContentContainerView, @NonNull ConstraintLayout headerView,
      @NonNull View holdBaseLine, @NonNull AppCompatTextView holdCountTextView,
      @NonNull BannerViewPager honourBanner, @NonNull ImageView imageHonor,
      @NonNull LinearLayout indicatorContainer, @NonNull LinearLayout layoutGarden,
      @NonNull LinearLayout layoutTitleGarden, @NonNull LinearLayout levelContainer,
      @NonNull AppCompatTextView levelTextView, @NonNull View likeBaseLine,
      @NonNull ConstraintButton likeButton, @NonNull AppCompatTextView likeCountTextView,
      @NonNull MineTabbar mineTabbar, @NonNull AppCompatTextView personalCenterButton,
      @NonNull Container personalCenterDotView, @NonNull AppCompatImageView richImageView,
      @NonNull AppCompatImageView roomImageView, @NonNull ImageButton settingImageButton,
      @NonNull AppCompatImageView singerImageView, @NonNull Toolbar titleBar,
      @NonNull ImageButton titleSettingsButton, @NonNull AppBarLayout toolbar,
      @NonNull ConstraintLayout topTitleBar, @NonNull AppCompatTextView tvFamilyRole,
      @NonNull TextView tvGarden, @NonNull TextView tvTitleGarden, @NonNull View userCityDivider,
      @NonNull AppCompatTextView userCityTextView, @NonNull ShapeableImageView userIconImageView,
      @NonNull LinearLayout userIdContainer, @NonNull AppCompatTextView userIdTextView,
      @NonNull SVGAImageView userLevelImageView, @NonNull LinearLayout userNameContainer,
      @NonNull AppCompatTextView userNameTextView, @NonNull View userSexDivider,
      @NonNull AppCompatTextView userSexTextView, @NonNull ConstraintButton visitButton,
      @NonNull View visitorBaseLine, @NonNull AppCompatTextView visitorCountTextView) {
    // Plain stores with no checks; the non-null guarantee comes from bind having rejected every
    // missing view before this constructor runs.
    this.rootView = rootView;
    this.bannerLoopViewPager = bannerLoopViewPager;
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
    this.layoutGarden = layoutGarden;
    this.layoutTitleGarden = layoutTitleGarden;
    this.levelContainer = levelContainer;
    this.levelTextView = levelTextView;
    this.likeBaseLine = likeBaseLine;
    this.likeButton = likeButton;
    this.likeCountTextView = likeCountTextView;
    this.mineTabbar = mineTabbar;
    this.personalCenterButton = personalCenterButton;
    this.personalCenterDotView = personalCenterDotView;
    this.richImageView = richImageView;
    this.roomImageView = roomImageView;
    this.settingImageButton = settingImageButton;
    this.singerImageView = singerImageView;
    this.titleBar = titleBar;
    this.titleSettingsButton = titleSettingsButton;
    this.toolbar = toolbar;
    this.topTitleBar = topTitleBar;
    this.tvFamilyRole = tvFamilyRole;
    this.tvGarden = tvGarden;
    this.tvTitleGarden = tvTitleGarden;
    this.userCityDivider = userCityDivider;
    this.userCityTextView = userCityTextView;
    this.userIconImageView = userIconImageView;
    this.userIdContainer = userIdContainer;
    this.userIdTextView = userIdTextView;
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
   * Returns the same root on each call; the return type narrows ViewBinding's View to
   * ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root
    // element's layout_ attributes are not applied; the three-argument form is the one to use when
    // a parent is known.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates main_mine_fragment, optionally adds it to parent, then binds it. When attachToParent
   * is true, parent must be non-null because it is handed straight to addView; parent may be null
   * only when attachToParent is false.
   */
  @NonNull
  public static MainMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater returns the layout's own root
    // rather than parent; parent is still passed so layout params are generated for its type.
    View root = inflater.inflate(R.layout.main_mine_fragment, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated tree, which is the
      // view bind needs.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a main_mine_fragment tree: a ConstraintLayout with all 59
   * ids beneath it. Nothing is inflated here, so the same method binds a tree produced by inflate
   * or any other view passed in.
   */
  @NonNull
  public static MainMineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Every break jumps past the block to the error path with id still holding the failed lookup;
    // only the final return leaves normally. Lookups stop at the first miss, so if both
    // fans_button and toolbar were absent, only fans_button would be reported because it is
    // checked earlier.
    missingId: {
      id = R.id.banner_loop_view_pager;
      // findChildViewById searches views beneath rootView and returns null when none has the id.
      // The generic result is cast to the declared type on assignment, so a view of the wrong
      // class throws ClassCastException here instead of reaching the missing-view error.
      LoopViewPager bannerLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerLoopViewPager == null) {
        break missingId;
      }

      // This id is camelCase while most are snake_case; each R.id name follows the layout's
      // android:id exactly, so renaming an id in the XML means changing the matching constant here
      // too.
      id = R.id.containerView;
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
      // A View type here means the lookup accepts any class the layout places at fans_base_line;
      // only a missing id fails.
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

      id = R.id.level_container;
      LinearLayout levelContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelContainer == null) {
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

      id = R.id.mine_tabbar;
      // MineTabbar is this module's own view class; the layout element at mine_tabbar must be
      // MineTabbar or a subclass.
      MineTabbar mineTabbar = ViewBindings.findChildViewById(rootView, id);
      if (mineTabbar == null) {
        break missingId;
      }

      id = R.id.personal_center_button;
      AppCompatTextView personalCenterButton = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterButton == null) {
        break missingId;
      }

      id = R.id.personal_center_dot_view;
      Container personalCenterDotView = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterDotView == null) {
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

      id = R.id.setting_image_button;
      ImageButton settingImageButton = ViewBindings.findChildViewById(rootView, id);
      if (settingImageButton == null) {
        break missingId;
      }

      id = R.id.singer_image_view;
      AppCompatImageView singerImageView = ViewBindings.findChildViewById(rootView, id);
      if (singerImageView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Must be the androidx.appcompat Toolbar in the layout; an android.widget.Toolbar at this id
      // does not extend it and would fail the cast.
      Toolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_settings_button;
      ImageButton titleSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Both title_bar and toolbar are required, and title_bar is checked first, so when both are
      // missing the error names title_bar.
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

      id = R.id.visitor_count_text_view;
      // Last lookup in the chain; an error naming visitor_count_text_view means every earlier id
      // was found.
      AppCompatTextView visitorCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (visitorCountTextView == null) {
        break missingId;
      }

      // Reached only when all 59 lookups found a view. The cast of rootView happens here, last, so
      // a root that is not a ConstraintLayout throws ClassCastException only after every child was
      // found.
      return new MainMineFragmentBinding((ConstraintLayout) rootView, bannerLoopViewPager,
          containerView, contentViewPager, coverImageView, cpContentContainerView, cpLevelImageView,
          cpUser1IconImageView, cpUser1LevelImageView, cpUser2IconImageView, cpUser2LevelImageView,
          familyAdminContainer, familyContainer, familyNameTextView, familyOwnerImageView,
          fansBaseLine, fansButton, fansCountTextView, followButton, headerContentContainerView,
          headerView, holdBaseLine, holdCountTextView, honourBanner, imageHonor,
          indicatorContainer, layoutGarden, layoutTitleGarden, levelContainer, levelTextView,
          likeBaseLine, likeButton, likeCountTextView, mineTabbar, personalCenterButton,
          personalCenterDotView, richImageView, roomImageView, settingImageButton, singerImageView,
          titleBar, titleSettingsButton, toolbar, topTitleBar, tvFamilyRole, tvGarden, tvTitleGarden,
          userCityDivider, userCityTextView, userIconImageView, userIdContainer, userIdTextView,
          userLevelImageView, userNameContainer, userNameTextView, userSexDivider, userSexTextView,
          visitButton, visitorBaseLine, visitorCountTextView);
    }
    // Runs only after a break, when id holds the lookup that returned null. getResourceName gives
    // the full name in the form package:id/entry, so a missing fans_button yields a name ending in
    // ":id/fans_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a dedicated type; a caller that wants
    // to survive a mismatched layout must catch that type, and the message carries the resource
    // name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
