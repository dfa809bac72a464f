/*
 * Holds typed references to the views of the personal center layout, so callers skip repeated
 * findViewById calls and casts. A caller gets an instance from inflate, which inflates
 * R.layout.main_mine_personal_center_fragment and hands the tree to bind, or from bind directly on
 * a tree it already has. bind looks up each required view by id in alphabetical order of the id
 * names and stops at the first one that is missing. Otherwise it passes every found view to the
 * private constructor, which stores them in public final fields. getRoot then exposes the root
 * ConstraintLayout for the host to place on screen.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * The constructor is private, so instances come only from the static inflate and bind methods.
 * Each instance wraps one view tree, and its fields point into that tree for the instance's whole
 * life, so a newly inflated tree needs a new binding.
 */
public final class MainMinePersonalCenterFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * top element must be a ConstraintLayout or subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView although named a button. The element with id buy_vip_button must be
   * an AppCompatTextView or subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView buyVipButton;

  /**
   * Container comes from tv.solrozo.libraries.ui.view. Each Container field needs that class or a
   * subclass at its id, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Container buyVipContainer;

  @NonNull
  public final AppCompatImageView cardSvipInfoImageBanner;

  @NonNull
  public final ConstraintLayout cardVipContainer;

  @NonNull
  public final AppCompatImageView cardVipInfoImageView;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * Coin, diamond and flower each have the same four views: a ConstraintLayout container, a count
   * text, a detail Button and a dot Container. bind looks each group up as a consecutive run.
   */
  @NonNull
  public final ConstraintLayout coinContainer;

  @NonNull
  public final AppCompatTextView coinCountTextView;

  /**
   * Button here is tv.solrozo.libraries.ui.view.Button, not android.widget.Button. The layout must
   * use that class for the three detail buttons and editButton, or the lookup's cast fails.
   */
  @NonNull
  public final Button coinDetailButton;

  @NonNull
  public final Container coinDotView;

  @NonNull
  public final AppCompatTextView definitionPercentTextView;

  @NonNull
  public final AppCompatImageView definitionQuestionImageView;

  @NonNull
  public final AppCompatTextView definitionTextView;

  /**
   * Starts the diamond group, which has the same shape and lookup order as the coin group.
   */
  @NonNull
  public final ConstraintLayout diamondContainer;

  @NonNull
  public final AppCompatTextView diamondCountTextView;

  @NonNull
  public final Button diamondDetailButton;

  @NonNull
  public final Container diamondDotView;

  @NonNull
  public final Button editButton;

  /**
   * Starts the flower group, which is the only group with the two expire views below.
   */
  @NonNull
  public final ConstraintLayout flowerContainer;

  @NonNull
  public final AppCompatTextView flowerCountTextView;

  @NonNull
  public final Button flowerDetailButton;

  @NonNull
  public final Container flowerDotView;

  /**
   * Only the flower group has an expire container and tip text. The coin and diamond groups have
   * no matching fields.
   */
  @NonNull
  public final Container flowerExpireContainer;

  @NonNull
  public final AppCompatTextView flowerExpireTipTextView;

  @NonNull
  public final Container gainGiftContainer;

  /**
   * The binding only finds this RecyclerView. No adapter is attached here, so the caller must
   * supply one before the list can show items.
   */
  @NonNull
  public final RecyclerView gainGiftRecyclerView;

  @NonNull
  public final AppCompatTextView gainGiftTextView;

  /**
   * Found the same way as gainGiftRecyclerView, and likewise left without an adapter.
   */
  @NonNull
  public final RecyclerView gainMedalRecyclerView;

  @NonNull
  public final AppCompatImageView giftImageView;

  @NonNull
  public final AppCompatTextView giftTextView;

  @NonNull
  public final AppCompatTextView highDefinitionBuildTimesTextView;

  @NonNull
  public final AppCompatTextView highDefinitionBuildTimesTitleTextView;

  @NonNull
  public final Container honorContainer;

  @NonNull
  public final AppCompatTextView honorDetailTextView;

  @NonNull
  public final AppCompatTextView honorTextView;

  @NonNull
  public final ConstraintLayout levelCardContainer;

  @NonNull
  public final AppCompatTextView limitExpTextView;

  @NonNull
  public final ConstraintLayout personalCenterNavigatorBar;

  /**
   * Typed as androidx NestedScrollView, so a plain ScrollView at this id fails the cast in bind.
   */
  @NonNull
  public final NestedScrollView personalCenterScrollView;

  /**
   * Like buyVipButton, this is a text view, not a Button, and the layout must match that type.
   */
  @NonNull
  public final AppCompatTextView renewButton;

  @NonNull
  public final AppCompatImageView showMedalImageView;

  @NonNull
  public final AppCompatImageView svipImageView;

  @NonNull
  public final AppCompatTextView svipTimeTextView;

  /**
   * The progress container, progress text, progress view and next-level text below are looked up
   * one after another in bind.
   */
  @NonNull
  public final Container updateNextLevelProgressContainer;

  @NonNull
  public final AppCompatTextView updateNextLevelProgressTextView;

  /**
   * Declared as plain View, so any view class at this id passes the lookup. A caller that needs a
   * more specific type must cast it.
   */
  @NonNull
  public final View updateNextLevelProgressView;

  @NonNull
  public final AppCompatTextView updateNextLevelTextView;

  @NonNull
  public final Container updateTaskContainer;

  @NonNull
  public final AppCompatImageView updateTaskQuestionImageView;

  /**
   * The third RecyclerView in the binding, also returned without an adapter.
   */
  @NonNull
  public final RecyclerView updateTaskRecyclerView;

  @NonNull
  public final AppCompatTextView updateTaskTextView;

  @NonNull
  public final AppCompatTextView userLevelTextView;

  @NonNull
  public final Container vipContainer;

  @NonNull
  public final AppCompatImageView vipImageView;

  @NonNull
  public final AppCompatTextView vipTimeTextView;

  private MainMinePersonalCenterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView buyVipButton, @NonNull Container buyVipContainer,
      @NonNull AppCompatImageView cardSvipInfoImageBanner,
      @NonNull ConstraintLayout cardVipContainer, @NonNull AppCompatImageView cardVipInfoImageView,
      @NonNull AppCompatImageView closeImageView, @NonNull ConstraintLayout coinContainer,
      @NonNull AppCompatTextView coinCountTextView, @NonNull Button coinDetailButton,
      @NonNull Container coinDotView, @NonNull AppCompatTextView definitionPercentTextView,
      @NonNull AppCompatImageView definitionQuestionImageView,
      @NonNull AppCompatTextView definitionTextView, @NonNull ConstraintLayout diamondContainer,
      @NonNull AppCompatTextView diamondCountTextView, @NonNull Button diamondDetailButton,
      @NonNull Container diamondDotView, @NonNull Button editButton,
      @NonNull ConstraintLayout flowerContainer, @NonNull AppCompatTextView flowerCountTextView,
      @NonNull Button flowerDetailButton, @NonNull Container flowerDotView,
      @NonNull Container flowerExpireContainer, @NonNull AppCompatTextView flowerExpireTipTextView,
      @NonNull Container gainGiftContainer, @NonNull RecyclerView gainGiftRecyclerView,
      @NonNull AppCompatTextView gainGiftTextView, @NonNull RecyclerView gainMedalRecyclerView,
      @NonNull AppCompatImageView giftImageView, @NonNull AppCompatTextView giftTextView,
      @NonNull AppCompatTextView highDefinitionBuildTimesTextView,
      @NonNull AppCompatTextView highDefinitionBuildTimesTitleTextView,
      @NonNull Container honorContainer, @NonNull AppCompatTextView honorDetailTextView,
      @NonNull AppCompatTextView honorTextView, @NonNull ConstraintLayout levelCardContainer,
      @NonNull AppCompatTextView limitExpTextView,
      @NonNull ConstraintLayout personalCenterNavigatorBar,
      @NonNull NestedScrollView personalCenterScrollView, @NonNull AppCompatTextView renewButton,
      @NonNull AppCompatImageView showMedalImageView, @NonNull AppCompatImageView svipImageView,
      @NonNull AppCompatTextView svipTimeTextView,
      @NonNull Container updateNextLevelProgressContainer,
      @NonNull AppCompatTextView updateNextLevelProgressTextView,
      @NonNull View updateNextLevelProgressView, @NonNull AppCompatTextView updateNextLevelTextView,
      @NonNull Container updateTaskContainer, @NonNull AppCompatImageView updateTaskQuestionImageView,
      @NonNull RecyclerView updateTaskRecyclerView, @NonNull AppCompatTextView updateTaskTextView,
      @NonNull AppCompatTextView userLevelTextView, @NonNull Container vipContainer,
      @NonNull AppCompatImageView vipImageView, @NonNull AppCompatTextView vipTimeTextView) {
    // Plain one-to-one stores. No view is changed, so visibility, listeners and content stay up to
    // the caller.
    this.rootView = rootView;
    this.buyVipButton = buyVipButton;
    this.buyVipContainer = buyVipContainer;
    this.cardSvipInfoImageBanner = cardSvipInfoImageBanner;
    this.cardVipContainer = cardVipContainer;
    this.cardVipInfoImageView = cardVipInfoImageView;
    this.closeImageView = closeImageView;
    this.coinContainer = coinContainer;
    this.coinCountTextView = coinCountTextView;
    this.coinDetailButton = coinDetailButton;
    this.coinDotView = coinDotView;
    this.definitionPercentTextView = definitionPercentTextView;
    this.definitionQuestionImageView = definitionQuestionImageView;
    this.definitionTextView = definitionTextView;
    this.diamondContainer = diamondContainer;
    this.diamondCountTextView = diamondCountTextView;
    this.diamondDetailButton = diamondDetailButton;
    this.diamondDotView = diamondDotView;
    this.editButton = editButton;
    this.flowerContainer = flowerContainer;
    this.flowerCountTextView = flowerCountTextView;
    this.flowerDetailButton = flowerDetailButton;
    this.flowerDotView = flowerDotView;
    this.flowerExpireContainer = flowerExpireContainer;
    this.flowerExpireTipTextView = flowerExpireTipTextView;
    this.gainGiftContainer = gainGiftContainer;
    this.gainGiftRecyclerView = gainGiftRecyclerView;
    this.gainGiftTextView = gainGiftTextView;
    this.gainMedalRecyclerView = gainMedalRecyclerView;
    this.giftImageView = giftImageView;
    this.giftTextView = giftTextView;
    this.highDefinitionBuildTimesTextView = highDefinitionBuildTimesTextView;
    this.highDefinitionBuildTimesTitleTextView = highDefinitionBuildTimesTitleTextView;
    this.honorContainer = honorContainer;
    this.honorDetailTextView = honorDetailTextView;
    this.honorTextView = honorTextView;
    this.levelCardContainer = levelCardContainer;
    this.limitExpTextView = limitExpTextView;
    this.personalCenterNavigatorBar = personalCenterNavigatorBar;
    this.personalCenterScrollView = personalCenterScrollView;
    this.renewButton = renewButton;
    this.showMedalImageView = showMedalImageView;
    this.svipImageView = svipImageView;
    this.svipTimeTextView = svipTimeTextView;
    this.updateNextLevelProgressContainer = updateNextLevelProgressContainer;
    this.updateNextLevelProgressTextView = updateNextLevelProgressTextView;
    this.updateNextLevelProgressView = updateNextLevelProgressView;
    this.updateNextLevelTextView = updateNextLevelTextView;
    this.updateTaskContainer = updateTaskContainer;
    this.updateTaskQuestionImageView = updateTaskQuestionImageView;
    this.updateTaskRecyclerView = updateTaskRecyclerView;
    this.updateTaskTextView = updateTaskTextView;
    this.userLevelTextView = userLevelTextView;
    this.vipContainer = vipContainer;
    this.vipImageView = vipImageView;
    this.vipTimeTextView = vipTimeTextView;
  }

  /**
   * Returns the view that was passed to bind, already cast, not a copy. This meets the ViewBinding
   * contract that getRoot yields the top view of the bound tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach. With no parent,
   * LayoutInflater cannot build the root's layout params, so the root's layout_width and
   * layout_height attributes are not applied until the view is added to a parent.
   */
  @NonNull
  public static MainMinePersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is handled by this method, not by LayoutInflater. When LayoutInflater attaches,
   * it returns the parent rather than the layout's root, and bind could not cast that to this
   * layout's root.
   */
  @NonNull
  public static MainMinePersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater generate the root's layout
    // params from it, without adding the view yet.
    View root = inflater.inflate(R.layout.main_mine_personal_center_fragment, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails, the root is already a child of parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout and holds every required id, including a
   * tree that was inflated elsewhere. Each findChildViewById call returns null when no view under
   * the root has the id. Its generic result is assigned to the field's type, so a view of the
   * wrong class throws ClassCastException at that assignment instead of being reported as missing.
   */
  @NonNull
  public static MainMinePersonalCenterFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; its id is reported after the block.
    int id;
    // A labeled block, not a loop. break missingId jumps past the closing brace, and the only
    // other way out is the return, so reaching the code below means a lookup failed. The label and
    // the later String local share a name but live in separate Java namespaces.
    missingId: {
      // id is reassigned before each lookup, so when a break fires it still holds the id that
      // failed. Because the order is alphabetical, it also decides which id is reported: if both
      // coin_dot_view and vip_image_view are missing, only coin_dot_view is named.
      id = R.id.buy_vip_button;
      AppCompatTextView buyVipButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVipButton == null) {
        break missingId;
      }

      id = R.id.buy_vip_container;
      Container buyVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (buyVipContainer == null) {
        break missingId;
      }

      id = R.id.card_svip_info_image_banner;
      AppCompatImageView cardSvipInfoImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardSvipInfoImageBanner == null) {
        break missingId;
      }

      id = R.id.card_vip_container;
      ConstraintLayout cardVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardVipContainer == null) {
        break missingId;
      }

      id = R.id.card_vip_info_image_view;
      AppCompatImageView cardVipInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardVipInfoImageView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.coin_container;
      ConstraintLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      id = R.id.coin_count_text_view;
      AppCompatTextView coinCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinCountTextView == null) {
        break missingId;
      }

      id = R.id.coin_detail_button;
      Button coinDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (coinDetailButton == null) {
        break missingId;
      }

      id = R.id.coin_dot_view;
      Container coinDotView = ViewBindings.findChildViewById(rootView, id);
      if (coinDotView == null) {
        break missingId;
      }

      id = R.id.definition_percent_text_view;
      AppCompatTextView definitionPercentTextView = ViewBindings.findChildViewById(rootView, id);
      if (definitionPercentTextView == null) {
        break missingId;
      }

      id = R.id.definition_question_image_view;
      AppCompatImageView definitionQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (definitionQuestionImageView == null) {
        break missingId;
      }

      id = R.id.definition_text_view;
      AppCompatTextView definitionTextView = ViewBindings.findChildViewById(rootView, id);
      if (definitionTextView == null) {
        break missingId;
      }

      // The diamond lookups mirror the coin group's container, count, detail and dot order, which
      // is also the alphabetical order of their ids.
      id = R.id.diamond_container;
      ConstraintLayout diamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (diamondContainer == null) {
        break missingId;
      }

      id = R.id.diamond_count_text_view;
      AppCompatTextView diamondCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (diamondCountTextView == null) {
        break missingId;
      }

      id = R.id.diamond_detail_button;
      Button diamondDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (diamondDetailButton == null) {
        break missingId;
      }

      id = R.id.diamond_dot_view;
      Container diamondDotView = ViewBindings.findChildViewById(rootView, id);
      if (diamondDotView == null) {
        break missingId;
      }

      // edit_button falls between the diamond and flower groups only because the lookups follow
      // alphabetical id order.
      id = R.id.edit_button;
      Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.flower_container;
      ConstraintLayout flowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowerContainer == null) {
        break missingId;
      }

      id = R.id.flower_count_text_view;
      AppCompatTextView flowerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowerCountTextView == null) {
        break missingId;
      }

      id = R.id.flower_detail_button;
      Button flowerDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (flowerDetailButton == null) {
        break missingId;
      }

      id = R.id.flower_dot_view;
      Container flowerDotView = ViewBindings.findChildViewById(rootView, id);
      if (flowerDotView == null) {
        break missingId;
      }

      // The two expire ids sort directly after flower_dot_view, so all six flower views are
      // checked consecutively.
      id = R.id.flower_expire_container;
      Container flowerExpireContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowerExpireContainer == null) {
        break missingId;
      }

      id = R.id.flower_expire_tip_text_view;
      AppCompatTextView flowerExpireTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (flowerExpireTipTextView == null) {
        break missingId;
      }

      id = R.id.gain_gift_container;
      Container gainGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (gainGiftContainer == null) {
        break missingId;
      }

      // Every id is required and there is no optional lookup. A layout variant that omits this
      // list, or any other view, cannot be bound by this class.
      id = R.id.gain_gift_recycler_view;
      RecyclerView gainGiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gainGiftRecyclerView == null) {
        break missingId;
      }

      id = R.id.gain_gift_text_view;
      AppCompatTextView gainGiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (gainGiftTextView == null) {
        break missingId;
      }

      id = R.id.gain_medal_recycler_view;
      RecyclerView gainMedalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gainMedalRecyclerView == null) {
        break missingId;
      }

      id = R.id.gift_image_view;
      AppCompatImageView giftImageView = ViewBindings.findChildViewById(rootView, id);
      if (giftImageView == null) {
        break missingId;
      }

      id = R.id.gift_text_view;
      AppCompatTextView giftTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftTextView == null) {
        break missingId;
      }

      id = R.id.high_definition_build_times_text_view;
      AppCompatTextView highDefinitionBuildTimesTextView = ViewBindings.findChildViewById(rootView, id);
      if (highDefinitionBuildTimesTextView == null) {
        break missingId;
      }

      id = R.id.high_definition_build_times_title_text_view;
      AppCompatTextView highDefinitionBuildTimesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (highDefinitionBuildTimesTitleTextView == null) {
        break missingId;
      }

      id = R.id.honor_container;
      Container honorContainer = ViewBindings.findChildViewById(rootView, id);
      if (honorContainer == null) {
        break missingId;
      }

      id = R.id.honor_detail_text_view;
      AppCompatTextView honorDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (honorDetailTextView == null) {
        break missingId;
      }

      id = R.id.honor_text_view;
      AppCompatTextView honorTextView = ViewBindings.findChildViewById(rootView, id);
      if (honorTextView == null) {
        break missingId;
      }

      id = R.id.level_card_container;
      ConstraintLayout levelCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (levelCardContainer == null) {
        break missingId;
      }

      id = R.id.limit_exp_text_view;
      AppCompatTextView limitExpTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitExpTextView == null) {
        break missingId;
      }

      id = R.id.personal_center_navigator_bar;
      ConstraintLayout personalCenterNavigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterNavigatorBar == null) {
        break missingId;
      }

      // The scroll view is searched for under the root like every other id. Views nested inside it
      // are found by the same search under the root, not by searching relative to it.
      id = R.id.personal_center_scroll_view;
      NestedScrollView personalCenterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterScrollView == null) {
        break missingId;
      }

      id = R.id.renew_button;
      AppCompatTextView renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.show_medal_image_view;
      AppCompatImageView showMedalImageView = ViewBindings.findChildViewById(rootView, id);
      if (showMedalImageView == null) {
        break missingId;
      }

      id = R.id.svip_image_view;
      AppCompatImageView svipImageView = ViewBindings.findChildViewById(rootView, id);
      if (svipImageView == null) {
        break missingId;
      }

      id = R.id.svip_time_text_view;
      AppCompatTextView svipTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (svipTimeTextView == null) {
        break missingId;
      }

      // If the progress container is missing, bind stops here before checking the progress text,
      // the progress view or the next-level text.
      id = R.id.update_next_level_progress_container;
      Container updateNextLevelProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateNextLevelProgressContainer == null) {
        break missingId;
      }

      id = R.id.update_next_level_progress_text_view;
      AppCompatTextView updateNextLevelProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateNextLevelProgressTextView == null) {
        break missingId;
      }

      // A plain View lookup, so this check can only fail when the view is absent, never because of
      // a class mismatch.
      id = R.id.update_next_level_progress_view;
      View updateNextLevelProgressView = ViewBindings.findChildViewById(rootView, id);
      if (updateNextLevelProgressView == null) {
        break missingId;
      }

      id = R.id.update_next_level_text_view;
      AppCompatTextView updateNextLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateNextLevelTextView == null) {
        break missingId;
      }

      id = R.id.update_task_container;
      Container updateTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateTaskContainer == null) {
        break missingId;
      }

      id = R.id.update_task_question_image_view;
      AppCompatImageView updateTaskQuestionImageView = ViewBindings.findChildViewById(rootView, id);
      if (updateTaskQuestionImageView == null) {
        break missingId;
      }

      id = R.id.update_task_recycler_view;
      RecyclerView updateTaskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (updateTaskRecyclerView == null) {
        break missingId;
      }

      id = R.id.update_task_text_view;
      AppCompatTextView updateTaskTextView = ViewBindings.findChildViewById(rootView, id);
      if (updateTaskTextView == null) {
        break missingId;
      }

      id = R.id.user_level_text_view;
      AppCompatTextView userLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTextView == null) {
        break missingId;
      }

      id = R.id.vip_container;
      Container vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_image_view;
      AppCompatImageView vipImageView = ViewBindings.findChildViewById(rootView, id);
      if (vipImageView == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means every required view exists and has its
      // expected class.
      id = R.id.vip_time_text_view;
      AppCompatTextView vipTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTextView == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout still throws ClassCastException even when every id is present. The
      // argument order must match the constructor's parameters exactly.
      return new MainMinePersonalCenterFragmentBinding((ConstraintLayout) rootView, buyVipButton,
          buyVipContainer, cardSvipInfoImageBanner, cardVipContainer, cardVipInfoImageView,
          closeImageView, coinContainer, coinCountTextView, coinDetailButton, coinDotView,
          definitionPercentTextView, definitionQuestionImageView, definitionTextView,
          diamondContainer, diamondCountTextView, diamondDetailButton, diamondDotView, editButton,
          flowerContainer, flowerCountTextView, flowerDetailButton, flowerDotView,
          flowerExpireContainer, flowerExpireTipTextView, gainGiftContainer, gainGiftRecyclerView,
          gainGiftTextView, gainMedalRecyclerView, giftImageView, giftTextView,
          highDefinitionBuildTimesTextView, highDefinitionBuildTimesTitleTextView, honorContainer,
          honorDetailTextView, honorTextView, levelCardContainer, limitExpTextView,
          personalCenterNavigatorBar, personalCenterScrollView, renewButton, showMedalImageView,
          svipImageView, svipTimeTextView, updateNextLevelProgressContainer,
          updateNextLevelProgressTextView, updateNextLevelProgressView, updateNextLevelTextView,
          updateTaskContainer, updateTaskQuestionImageView, updateTaskRecyclerView,
          updateTaskTextView, userLevelTextView, vipContainer, vipImageView, vipTimeTextView);
    }
    // Reached only through a break, with id holding the failed id. getResourceName gives the
    // package:type/entry form, so a missing coin_dot_view yields a name ending in
    // id/coin_dot_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause. A layout that no longer matches these fields
    // shows up the first time bind runs, with the resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
