/*
 * Gives typed access to the views of the main_promotion_main layout, so callers use fields instead
 * of id lookups. A subclass passes in the already-found views, and the constructor stores each one
 * in a final field after giving the root and field count to ViewDataBinding. The static bind and
 * inflate methods name the layout through R.layout.main_promotion_main and hand off to
 * ViewDataBinding, whose result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.zhpan.bannerview.BannerViewPager;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public abstract class MainPromotionMainBinding extends ViewDataBinding {
  @NonNull
  public final Container accountStateLayout;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LinearLayout btnJoin;

  @NonNull
  public final ImageView btnManager;

  @NonNull
  public final Container dataPanel;

  @NonNull
  public final Group disconnectGroup;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView greenDot;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivRadar;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final ImageView ivSLogon;

  @NonNull
  public final ImageView layoutGetCoin;

  @NonNull
  public final ImageView layoutGetFans;

  @NonNull
  public final TextView mainTextview;

  @NonNull
  public final LinearLayout promotionLayout;

  @NonNull
  public final ShapeableImageView redDot;

  @NonNull
  public final TextView tvAccountDisconnect;

  @NonNull
  public final TextView tvAccountNormal;

  @NonNull
  public final TextView tvTotalBenefit;

  @NonNull
  public final TextView tvTotalFans;

  @NonNull
  public final LinearLayout unjoinedLayout;

  /**
   * The view parameters come in alphabetical order of field name, not in layout order. A subclass
   * must pass them in exactly this sequence. Several parameters share a type (ImageView, TextView,
   * LinearLayout), so a swapped pair still compiles and only shows up as the wrong view at
   * runtime.
   */
  public MainPromotionMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Container accountStateLayout, BannerViewPager bannerView, LinearLayout btnJoin,
      ImageView btnManager, Container dataPanel, Group disconnectGroup, View divider,
      ShapeableImageView greenDot, ImageView ivCoin, ImageView ivRadar, ImageView ivRocket,
      ImageView ivSLogon, ImageView layoutGetCoin, ImageView layoutGetFans, TextView mainTextview,
      LinearLayout promotionLayout, ShapeableImageView redDot, TextView tvAccountDisconnect,
      TextView tvAccountNormal, TextView tvTotalBenefit, TextView tvTotalFans,
      LinearLayout unjoinedLayout) {
    // The base class keeps the binding component, the root view and the count of observed local
    // fields. Java requires this call before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountStateLayout = accountStateLayout;
    this.bannerView = bannerView;
    this.btnJoin = btnJoin;
    this.btnManager = btnManager;
    this.dataPanel = dataPanel;
    this.disconnectGroup = disconnectGroup;
    this.divider = divider;
    this.greenDot = greenDot;
    this.ivCoin = ivCoin;
    this.ivRadar = ivRadar;
    this.ivRocket = ivRocket;
    this.ivSLogon = ivSLogon;
    this.layoutGetCoin = layoutGetCoin;
    this.layoutGetFans = layoutGetFans;
    this.mainTextview = mainTextview;
    this.promotionLayout = promotionLayout;
    this.redDot = redDot;
    this.tvAccountDisconnect = tvAccountDisconnect;
    this.tvAccountNormal = tvAccountNormal;
    this.tvTotalBenefit = tvTotalBenefit;
    this.tvTotalFans = tvTotalFans;
    this.unjoinedLayout = unjoinedLayout;
  }

  /**
   * The view must be the root of an inflated main_promotion_main layout. The other bind overload
   * looks the binding up by that layout id.
   */
  public static MainPromotionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout becomes a child of root. When it is false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given the layout id, and the binding it returns is the class
    // registered for that id.
    return (MainPromotionMainBinding)bind(component, view, R.layout.main_promotion_main);
  }

  @NonNull
  @Deprecated
  public static MainPromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the resulting view in one step, so the views
    // are already filled in when this returns.
    return (MainPromotionMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_promotion_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainPromotionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root view therefore gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false matches the two-argument form: the root is created detached and keeps
    // only its own attributes.
    return (MainPromotionMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.main_promotion_main, null, false, component);
  }
}
