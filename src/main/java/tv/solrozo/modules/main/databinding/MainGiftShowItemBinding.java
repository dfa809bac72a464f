/*
 * Binds the main_gift_show_item layout, whose root is a Container from the project's UI library,
 * to five required views. inflate builds the tree and hands its root to bind. bind searches for
 * each view by ID in a fixed order and throws with the first absent one's resource name. A binding
 * is created only after all five are found, so its fields are never null.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainGiftShowItemBinding implements ViewBinding {
  @NonNull
  private final Container rootView;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private; only bind constructs it, after confirming each view exists.
   */
  private MainGiftShowItemBinding(@NonNull Container rootView, @NonNull ImageView ivDiamond,
      @NonNull ImageView ivGift, @NonNull TextView tvGiftName, @NonNull TextView tvGiftNum,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivDiamond = ivDiamond;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainGiftShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainGiftShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the Container root that bind later casts,
    // rather than parent.
    View root = inflater.inflate(R.layout.main_gift_show_item, parent, false);
    // A true flag requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainGiftShowItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // ivDiamond is checked first; when several IDs are absent, the earliest in this order is the
      // one named.
      id = R.id.ivDiamond;
      ImageView ivDiamond = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamond == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNum;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast to Container runs only once every lookup has succeeded; any other root type
      // throws ClassCastException here.
      return new MainGiftShowItemBinding((Container) rootView, ivDiamond, ivGift, tvGiftName,
          tvGiftNum, tvPrice);
    }
    // Example: if ivDiamond, ivGift and tvGiftName exist but tvGiftNum does not, id holds
    // R.id.tvGiftNum, and the message ends with package:id/tvGiftNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
