/*
 * Wraps the pay-success layout, a LinearLayout root holding a button and a tip text view, so
 * callers reach those children through final fields instead of looking them up again. Both inflate
 * methods end in bind, which resolves every child once and either returns a complete binding or
 * throws, so a binding never holds a null child.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainBuyVipPaySuccessFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so bind is the only way to build one, and every field passed here has already been
   * checked for null.
   */
  private MainBuyVipPaySuccessFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button okButton, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBuyVipPaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBuyVipPaySuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards lets the parent supply layout params while
    // bind still receives the layout's own root rather than the parent. Passing attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_buy_vip_pay_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBuyVipPaySuccessFragmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new MainBuyVipPaySuccessFragmentBinding((LinearLayout) rootView, okButton, tvTip);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing tip view ends the
    // message with "id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
