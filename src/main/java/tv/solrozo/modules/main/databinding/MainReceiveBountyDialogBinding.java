/*
 * Binds the views of the main_receive_bounty_dialog layout, a LinearLayout root holding ivCoin and
 * tvCoinTip, into one object. Callers either inflate the layout through inflate, which always ends
 * in bind, or pass an inflated root straight to bind; getRoot then returns that root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.modules.main.R;

/** The main_receive_bounty_dialog layout. */
public final class MainReceiveBountyDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView ivCoin;

  @NonNull public final TextView tvCoinTip;

  private MainReceiveBountyDialogBinding(
      @NonNull LinearLayout rootView, @NonNull ImageView ivCoin, @NonNull TextView tvCoinTip) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvCoinTip = tvCoinTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainReceiveBountyDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the absent view; if ivCoin is
    // found but tvCoinTip is not, the message names tvCoinTip.
    missingId: {
      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tvCoinTip;
      TextView tvCoinTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTip == null) {
        break missingId;
      }

      return new MainReceiveBountyDialogBinding((LinearLayout) rootView, ivCoin, tvCoinTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainReceiveBountyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainReceiveBountyDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, while parent still
    // supplies layout parameters; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.main_receive_bounty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
