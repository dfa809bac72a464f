/*
 * Holds the coin-page layout's LinearLayout root and the seven child views it must contain, each
 * in a final field, so callers reach views without searching the tree again. Both inflate
 * overloads end in bind, which does all the lookups once and fails fast if any required view is
 * absent. getRoot gives the host the view to display.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainMineMyCoinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cashButton;

  @NonNull
  public final AppCompatTextView coinCountTextView;

  @NonNull
  public final View couponDividerView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final AppCompatTextView ktvGiftTextView;

  @NonNull
  public final RecyclerView myCoinRecyclerView;

  @NonNull
  public final LinearLayout tipsContainer;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private MainMineMyCoinFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button cashButton,
      @NonNull AppCompatTextView coinCountTextView, @NonNull View couponDividerView,
      @NonNull RecyclerView couponRecyclerView, @NonNull AppCompatTextView ktvGiftTextView,
      @NonNull RecyclerView myCoinRecyclerView, @NonNull LinearLayout tipsContainer) {
    this.rootView = rootView;
    this.cashButton = cashButton;
    this.coinCountTextView = coinCountTextView;
    this.couponDividerView = couponDividerView;
    this.couponRecyclerView = couponRecyclerView;
    this.ktvGiftTextView = ktvGiftTextView;
    this.myCoinRecyclerView = myCoinRecyclerView;
    this.tipsContainer = tipsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyCoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_ attributes are not applied; whoever adds the view must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyCoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attach is always
    // false here; attaching, if asked for, happens on the next lines, before bind runs.
    View root = inflater.inflate(R.layout.main_mine_my_coin_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyCoinFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. If cash_button is found but coin_count_text_view is not, id is coin_count_text_view
    // when control leaves the block.
    missingId: {
      id = R.id.cash_button;
      Button cashButton = ViewBindings.findChildViewById(rootView, id);
      if (cashButton == null) {
        break missingId;
      }

      id = R.id.coin_count_text_view;
      AppCompatTextView coinCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (coinCountTextView == null) {
        break missingId;
      }

      id = R.id.coupon_divider_view;
      View couponDividerView = ViewBindings.findChildViewById(rootView, id);
      if (couponDividerView == null) {
        break missingId;
      }

      id = R.id.coupon_recycler_view;
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.ktv_gift_text_view;
      AppCompatTextView ktvGiftTextView = ViewBindings.findChildViewById(rootView, id);
      if (ktvGiftTextView == null) {
        break missingId;
      }

      id = R.id.my_coin_recycler_view;
      RecyclerView myCoinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCoinRecyclerView == null) {
        break missingId;
      }

      id = R.id.tips_container;
      LinearLayout tipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view with any other root type
      // makes bind throw ClassCastException.
      return new MainMineMyCoinFragmentBinding((LinearLayout) rootView, cashButton,
          coinCountTextView, couponDividerView, couponRecyclerView, ktvGiftTextView,
          myCoinRecyclerView, tipsContainer);
    }
    // Reached only through a break. getResourceName gives the "package:id/name" form, so the
    // message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
