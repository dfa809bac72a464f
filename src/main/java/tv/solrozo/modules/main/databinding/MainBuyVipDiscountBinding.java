/*
 * Binds a ConstraintLayout-rooted layout to six required child views: two ImageButtons, three text
 * views and one image view. The inflate overloads inflate the layout resource and pass its root to
 * bind. bind finds each child in a fixed order and then either builds the instance through the
 * private constructor or throws. Fields are final and set only there, so a binding keeps the views
 * found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.ImageButton;
import tv.solrozo.modules.main.R;

/**
 * The type Main buy vip discount binding.
 */
public final class MainBuyVipDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton discountCloseButton;

  @NonNull
  public final AppCompatTextView discountDescTextView;

  @NonNull
  public final AppCompatImageView discountNewUserView;

  @NonNull
  public final AppCompatTextView discountTextView;

  @NonNull
  public final ImageButton payButton;

  @NonNull
  public final AppCompatTextView payTextView;

  private MainBuyVipDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton discountCloseButton, @NonNull AppCompatTextView discountDescTextView,
      @NonNull AppCompatImageView discountNewUserView, @NonNull AppCompatTextView discountTextView,
      @NonNull ImageButton payButton, @NonNull AppCompatTextView payTextView) {
    this.rootView = rootView;
    this.discountCloseButton = discountCloseButton;
    this.discountDescTextView = discountDescTextView;
    this.discountNewUserView = discountNewUserView;
    this.discountTextView = discountTextView;
    this.payButton = payButton;
    this.payTextView = payTextView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBuyVipDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-derived layout params;
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyVipDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned view as
    // the layout root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.main_buy_vip_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBuyVipDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical id order, and a null from any of them breaks to the throw with
    // id still set to that lookup. The message therefore names the first missing view in this
    // order, for example discount_desc_text_view when both it and pay_text_view are absent.
    missingId: {
      id = R.id.discount_close_button;
      ImageButton discountCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (discountCloseButton == null) {
        break missingId;
      }

      id = R.id.discount_desc_text_view;
      AppCompatTextView discountDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountDescTextView == null) {
        break missingId;
      }

      id = R.id.discount_new_user_view;
      AppCompatImageView discountNewUserView = ViewBindings.findChildViewById(rootView, id);
      if (discountNewUserView == null) {
        break missingId;
      }

      id = R.id.discount_text_view;
      AppCompatTextView discountTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountTextView == null) {
        break missingId;
      }

      id = R.id.pay_button;
      ImageButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.pay_text_view;
      AppCompatTextView payTextView = ViewBindings.findChildViewById(rootView, id);
      if (payTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children are found, so a wrong
      // root type surfaces as ClassCastException rather than as the missing-view error.
      return new MainBuyVipDiscountBinding((ConstraintLayout) rootView, discountCloseButton,
          discountDescTextView, discountNewUserView, discountTextView, payButton, payTextView);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows a readable resource name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
