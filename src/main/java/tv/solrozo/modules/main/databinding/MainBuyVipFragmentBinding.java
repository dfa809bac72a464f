/*
 * Binds the largest of these layouts: a ConstraintLayout root holding 25 required child views.
 * They include a scroll view, a navigator bar, mirrored left and right groups of views, several
 * image views, and a ToggleButton with its text. The inflate overloads build the view tree from
 * the layout resource and delegate to bind. bind resolves every child by id in alphabetical order
 * and hands them all, in that same order, to the private constructor. Nothing is optional: one
 * missing child aborts the whole binding with an exception naming it.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.libraries.ui.view.ToggleButton;
import tv.solrozo.modules.main.R;

/**
 * The type Main buy vip fragment binding.
 */
public final class MainBuyVipFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; boughtVipNavigatorBar below is a separate
   * ConstraintLayout found beneath it, not the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreementContainer;

  /**
   * Declared as AppCompatTextView despite its name, so only TextView and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final AppCompatTextView boughtVipButton;

  @NonNull
  public final ConstraintLayout boughtVipNavigatorBar;

  /**
   * A descendant of the root rather than the root itself; bind finds it by id like every other
   * child.
   */
  @NonNull
  public final NestedScrollView boughtVipScrollView;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final AppCompatImageView headBg;

  /**
   * Each left field has a right counterpart of the same type: price per month, container,
   * duration, price and two tip views. Both sets are required, so a layout containing only one
   * side fails in bind.
   */
  @NonNull
  public final AppCompatTextView leftPricePerMonthTextView;

  /**
   * Typed as the library Container view class, the same type that roots MainBuyFlowerItemBinding.
   */
  @NonNull
  public final Container leftVipContainer;

  @NonNull
  public final AppCompatTextView leftVipDurationTextView;

  @NonNull
  public final AppCompatTextView leftVipPriceTextView;

  @NonNull
  public final AppCompatTextView leftVipTipTextView;

  @NonNull
  public final AppCompatTextView leftVipTipTextView2;

  @NonNull
  public final AppCompatImageView memberRightImageView;

  @NonNull
  public final AppCompatImageView memberSvipRightImageBanner;

  @NonNull
  public final AppCompatImageView memberSvipRightImageView;

  /**
   * Typed as tv.solrozo.libraries.ui.view.ToggleButton, not android.widget.ToggleButton, so code
   * using this field must import the library class.
   */
  @NonNull
  public final ToggleButton privacyButton;

  @NonNull
  public final AppCompatTextView privacyTextView;

  @NonNull
  public final AppCompatTextView rightPricePerMonthTextView;

  @NonNull
  public final Container rightVipContainer;

  @NonNull
  public final AppCompatTextView rightVipDurationTextView;

  @NonNull
  public final AppCompatTextView rightVipPriceTextView;

  @NonNull
  public final AppCompatTextView rightVipTipTextView;

  @NonNull
  public final AppCompatTextView rightVipTipTextView2;

  @NonNull
  public final AppCompatTextView titleTextSvip;

  @NonNull
  public final AppCompatTextView titleTextVip;

  /**
   * Private, so bind is the only way to obtain an instance. Parameters follow the alphabetical
   * lookup order in bind. Most share the type AppCompatTextView, so swapped arguments would still
   * compile and assign the wrong view to a field.
   */
  private MainBuyVipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreementContainer, @NonNull AppCompatTextView boughtVipButton,
      @NonNull ConstraintLayout boughtVipNavigatorBar, @NonNull NestedScrollView boughtVipScrollView,
      @NonNull AppCompatImageView closeImageView, @NonNull AppCompatImageView headBg,
      @NonNull AppCompatTextView leftPricePerMonthTextView,
      @NonNull Container leftVipContainer, @NonNull AppCompatTextView leftVipDurationTextView,
      @NonNull AppCompatTextView leftVipPriceTextView, @NonNull AppCompatTextView leftVipTipTextView,
      @NonNull AppCompatTextView leftVipTipTextView2,
      @NonNull AppCompatImageView memberRightImageView,
      @NonNull AppCompatImageView memberSvipRightImageBanner,
      @NonNull AppCompatImageView memberSvipRightImageView, @NonNull ToggleButton privacyButton,
      @NonNull AppCompatTextView privacyTextView,
      @NonNull AppCompatTextView rightPricePerMonthTextView,
      @NonNull Container rightVipContainer, @NonNull AppCompatTextView rightVipDurationTextView,
      @NonNull AppCompatTextView rightVipPriceTextView,
      @NonNull AppCompatTextView rightVipTipTextView,
      @NonNull AppCompatTextView rightVipTipTextView2, @NonNull AppCompatTextView titleTextSvip,
      @NonNull AppCompatTextView titleTextVip) {
    this.rootView = rootView;
    this.agreementContainer = agreementContainer;
    this.boughtVipButton = boughtVipButton;
    this.boughtVipNavigatorBar = boughtVipNavigatorBar;
    this.boughtVipScrollView = boughtVipScrollView;
    this.closeImageView = closeImageView;
    this.headBg = headBg;
    this.leftPricePerMonthTextView = leftPricePerMonthTextView;
    this.leftVipContainer = leftVipContainer;
    this.leftVipDurationTextView = leftVipDurationTextView;
    this.leftVipPriceTextView = leftVipPriceTextView;
    this.leftVipTipTextView = leftVipTipTextView;
    this.leftVipTipTextView2 = leftVipTipTextView2;
    this.memberRightImageView = memberRightImageView;
    this.memberSvipRightImageBanner = memberSvipRightImageBanner;
    this.memberSvipRightImageView = memberSvipRightImageView;
    this.privacyButton = privacyButton;
    this.privacyTextView = privacyTextView;
    this.rightPricePerMonthTextView = rightPricePerMonthTextView;
    this.rightVipContainer = rightVipContainer;
    this.rightVipDurationTextView = rightVipDurationTextView;
    this.rightVipPriceTextView = rightVipPriceTextView;
    this.rightVipTipTextView = rightVipTipTextView;
    this.rightVipTipTextView2 = rightVipTipTextView2;
    this.titleTextSvip = titleTextSvip;
    this.titleTextVip = titleTextVip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBuyVipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_width and layout_height on the root are not turned into LayoutParams,
    // and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyVipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching afterwards keeps root as the
    // inflated ConstraintLayout rather than the parent. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.main_buy_vip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBuyVipFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and can be
    // reported after the block.
    int id;
    missingId: {
      // findChildViewById searches beneath rootView, so each id must belong to a descendant view
      // for its lookup to succeed.
      id = R.id.agreement_container;
      LinearLayout agreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainer == null) {
        break missingId;
      }

      id = R.id.bought_vip_button;
      AppCompatTextView boughtVipButton = ViewBindings.findChildViewById(rootView, id);
      if (boughtVipButton == null) {
        break missingId;
      }

      id = R.id.bought_vip_navigator_bar;
      ConstraintLayout boughtVipNavigatorBar = ViewBindings.findChildViewById(rootView, id);
      if (boughtVipNavigatorBar == null) {
        break missingId;
      }

      id = R.id.bought_vip_scroll_view;
      NestedScrollView boughtVipScrollView = ViewBindings.findChildViewById(rootView, id);
      if (boughtVipScrollView == null) {
        break missingId;
      }

      id = R.id.close_image_view;
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.head_bg;
      AppCompatImageView headBg = ViewBindings.findChildViewById(rootView, id);
      if (headBg == null) {
        break missingId;
      }

      id = R.id.left_price_per_month_text_view;
      AppCompatTextView leftPricePerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftPricePerMonthTextView == null) {
        break missingId;
      }

      id = R.id.left_vip_container;
      Container leftVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftVipContainer == null) {
        break missingId;
      }

      id = R.id.left_vip_duration_text_view;
      AppCompatTextView leftVipDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftVipDurationTextView == null) {
        break missingId;
      }

      id = R.id.left_vip_price_text_view;
      AppCompatTextView leftVipPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftVipPriceTextView == null) {
        break missingId;
      }

      id = R.id.left_vip_tip_text_view;
      AppCompatTextView leftVipTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftVipTipTextView == null) {
        break missingId;
      }

      id = R.id.left_vip_tip_text_view2;
      AppCompatTextView leftVipTipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (leftVipTipTextView2 == null) {
        break missingId;
      }

      id = R.id.member_right_image_view;
      AppCompatImageView memberRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (memberRightImageView == null) {
        break missingId;
      }

      id = R.id.member_svip_right_image_banner;
      AppCompatImageView memberSvipRightImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (memberSvipRightImageBanner == null) {
        break missingId;
      }

      id = R.id.member_svip_right_image_view;
      AppCompatImageView memberSvipRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (memberSvipRightImageView == null) {
        break missingId;
      }

      // The generic lookup result is assigned straight to the library ToggleButton type. A view of
      // another class under this id would therefore throw ClassCastException at this assignment
      // instead of yielding null.
      id = R.id.privacy_button;
      ToggleButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.privacy_text_view;
      AppCompatTextView privacyTextView = ViewBindings.findChildViewById(rootView, id);
      if (privacyTextView == null) {
        break missingId;
      }

      id = R.id.right_price_per_month_text_view;
      AppCompatTextView rightPricePerMonthTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightPricePerMonthTextView == null) {
        break missingId;
      }

      id = R.id.right_vip_container;
      Container rightVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightVipContainer == null) {
        break missingId;
      }

      id = R.id.right_vip_duration_text_view;
      AppCompatTextView rightVipDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightVipDurationTextView == null) {
        break missingId;
      }

      id = R.id.right_vip_price_text_view;
      AppCompatTextView rightVipPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightVipPriceTextView == null) {
        break missingId;
      }

      id = R.id.right_vip_tip_text_view;
      AppCompatTextView rightVipTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightVipTipTextView == null) {
        break missingId;
      }

      id = R.id.right_vip_tip_text_view2;
      AppCompatTextView rightVipTipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (rightVipTipTextView2 == null) {
        break missingId;
      }

      id = R.id.title_text_svip;
      AppCompatTextView titleTextSvip = ViewBindings.findChildViewById(rootView, id);
      if (titleTextSvip == null) {
        break missingId;
      }

      id = R.id.title_text_vip;
      AppCompatTextView titleTextVip = ViewBindings.findChildViewById(rootView, id);
      if (titleTextVip == null) {
        break missingId;
      }

      // Reaching here means all 25 lookups returned non-null. The root is cast only now, so a root
      // that is not a ConstraintLayout throws ClassCastException after the lookups rather than the
      // missing-view error.
      return new MainBuyVipFragmentBinding((ConstraintLayout) rootView, agreementContainer,
          boughtVipButton, boughtVipNavigatorBar, boughtVipScrollView, closeImageView, headBg,
          leftPricePerMonthTextView, leftVipContainer, leftVipDurationTextView,
          leftVipPriceTextView, leftVipTipTextView, leftVipTipTextView2, memberRightImageView,
          memberSvipRightImageBanner, memberSvipRightImageView, privacyButton, privacyTextView,
          rightPricePerMonthTextView, rightVipContainer, rightVipDurationTextView,
          rightVipPriceTextView, rightVipTipTextView, rightVipTipTextView2, titleTextSvip,
          titleTextVip);
    }
    // Worked case: if both head_bg and title_text_vip are missing, the break fires at head_bg
    // first, so the message ends with head_bg's resource name and title_text_vip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
