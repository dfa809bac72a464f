/*
 * Binds a layout whose root is a NestedScrollView to nine required children: three
 * ConstraintLayout containers, a LinearLayout, three text views and two image views. The inflate
 * overloads create the tree from the layout resource and pass the root to bind. bind resolves the
 * children in alphabetical id order and builds the instance only when all of them are found. A
 * single missing child ends binding with an exception that names it.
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

import tv.solrozo.modules.main.R;

/**
 * The type Main buy vip pay fragment binding.
 */
public final class MainBuyVipPayFragmentBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root is a NestedScrollView, and getRoot returns
   * it with that exact type, so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout alipayContainer;

  @NonNull
  public final AppCompatImageView alipayImageView;

  @NonNull
  public final ConstraintLayout discountContainer;

  @NonNull
  public final AppCompatTextView discountMoneyTextView;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final ConstraintLayout wxPayContainer;

  @NonNull
  public final AppCompatImageView wxPayImageView;

  /**
   * Private and reached only from bind, which passes views in the same alphabetical order as the
   * fields. With three ConstraintLayout and three AppCompatTextView parameters, a reordering could
   * compile yet assign views to the wrong fields.
   */
  private MainBuyVipPayFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout alipayContainer, @NonNull AppCompatImageView alipayImageView,
      @NonNull ConstraintLayout discountContainer,
      @NonNull AppCompatTextView discountMoneyTextView, @NonNull LinearLayout priceContainer,
      @NonNull AppCompatTextView priceTextView, @NonNull AppCompatTextView tvProductName,
      @NonNull ConstraintLayout wxPayContainer, @NonNull AppCompatImageView wxPayImageView) {
    this.rootView = rootView;
    this.alipayContainer = alipayContainer;
    this.alipayImageView = alipayImageView;
    this.discountContainer = discountContainer;
    this.discountMoneyTextView = discountMoneyTextView;
    this.priceContainer = priceContainer;
    this.priceTextView = priceTextView;
    this.tvProductName = tvProductName;
    this.wxPayContainer = wxPayContainer;
    this.wxPayImageView = wxPayImageView;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBuyVipPayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root gets no parent-based layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyVipPayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the NestedScrollView
    // root. With attachToRoot true, LayoutInflater would return the parent instead, and the cast
    // in bind would fail.
    View root = inflater.inflate(R.layout.main_buy_vip_pay_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBuyVipPayFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id naming that view. For instance, if price_container
    // is missing, the later price_text_view, tv_product_name and wx_pay lookups are skipped.
    missingId: {
      id = R.id.alipay_container;
      ConstraintLayout alipayContainer = ViewBindings.findChildViewById(rootView, id);
      if (alipayContainer == null) {
        break missingId;
      }

      id = R.id.alipay_image_view;
      AppCompatImageView alipayImageView = ViewBindings.findChildViewById(rootView, id);
      if (alipayImageView == null) {
        break missingId;
      }

      id = R.id.discount_container;
      ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_money_text_view;
      AppCompatTextView discountMoneyTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountMoneyTextView == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_text_view;
      AppCompatTextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.wx_pay_container;
      ConstraintLayout wxPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (wxPayContainer == null) {
        break missingId;
      }

      id = R.id.wx_pay_image_view;
      AppCompatImageView wxPayImageView = ViewBindings.findChildViewById(rootView, id);
      if (wxPayImageView == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens only after all nine children are found, so a root of
      // another type throws ClassCastException instead of the missing-view error.
      return new MainBuyVipPayFragmentBinding((NestedScrollView) rootView, alipayContainer,
          alipayImageView, discountContainer, discountMoneyTextView, priceContainer, priceTextView,
          tvProductName, wxPayContainer, wxPayImageView);
    }
    // getResourceName yields a package:type/entry string, so the exception message shows a
    // resource name rather than a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
