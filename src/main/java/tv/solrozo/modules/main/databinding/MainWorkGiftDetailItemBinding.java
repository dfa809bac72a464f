/*
 * Gives typed access to the eight required children of the main_work_gift_detail_item layout,
 * whose root is a Container rather than a ConstraintLayout, so getRoot returns that type. inflate
 * produces the tree and delegates to bind; bind checks each child id in turn and only after all
 * eight are present casts the root and calls the private constructor, otherwise it throws naming
 * the first missing id.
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

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainWorkGiftDetailItemBinding implements ViewBinding {
  /**
   * Set once from bind's argument; bind casts the root to Container, so binding a view tree with
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final Container rootView;

  /**
   * Each public view field is final and assigned only in the constructor, so a binding keeps the
   * same views after bind returns.
   */
  @NonNull
  public final Button btnSendBack;

  @NonNull
  public final ImageView ivDiamond;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView ivSender;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSender;

  private MainWorkGiftDetailItemBinding(@NonNull Container rootView,
      @NonNull Button btnSendBack, @NonNull ImageView ivDiamond, @NonNull ImageView ivGift,
      @NonNull ShapeableImageView ivSender, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNum, @NonNull TextView tvPrice, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.btnSendBack = btnSendBack;
    this.ivDiamond = ivDiamond;
    this.ivGift = ivGift;
    this.ivSender = ivSender;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvPrice = tvPrice;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public Container getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWorkGiftDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWorkGiftDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View the item root itself; the parent,
    // when given, only shapes its layout params before the optional addView below.
    View root = inflater.inflate(R.layout.main_work_gift_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWorkGiftDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // The lookups follow field order, btnSendBack first and tvSender last; for example, with
    // ivGift absent the block breaks with id at R.id.ivGift, so ivSender through tvSender are not
    // searched and only ivGift is reported even if more are missing.
    missingId: {
      id = R.id.btnSendBack;
      Button btnSendBack = ViewBindings.findChildViewById(rootView, id);
      if (btnSendBack == null) {
        break missingId;
      }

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

      id = R.id.ivSender;
      ShapeableImageView ivSender = ViewBindings.findChildViewById(rootView, id);
      if (ivSender == null) {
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

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      return new MainWorkGiftDetailItemBinding((Container) rootView, btnSendBack, ivDiamond, ivGift,
          ivSender, tvGiftName, tvGiftNum, tvPrice, tvSender);
    }
    // The NullPointerException carries the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
