/*
 * Holds typed references to the views of the promotion mission publish layout, so screen code can
 * use them without doing its own lookups. Either inflate overload inflates
 * R.layout.main_promotion_mission_publish and passes the root to bind. bind finds all 28 children
 * below that root and builds an instance through the private constructor only if every one of them
 * is found. If any child is missing, construction stops with a NullPointerException that names its
 * resource ID, so an instance never holds a null view.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public final class MainPromotionMissionPublishBinding implements ViewBinding {
  /**
   * This is the same object as main, because bind passes the cast root for both parameters, so
   * getRoot() == main.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Container accountLayout;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDiamondConvert;

  @NonNull
  public final ImageView ivDiamondPrice;

  @NonNull
  public final ImageView ivDiamondTotal;

  @NonNull
  public final ImageView ivFansUp;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView labelAccount;

  @NonNull
  public final TextView labelNumber;

  @NonNull
  public final TextView labelPrice;

  @NonNull
  public final TextView labelTip1;

  @NonNull
  public final TextView labelTip2;

  @NonNull
  public final TextView labelTotal;

  /**
   * This view is not looked up by ID. bind casts the root view itself to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Container numberLayout;

  @NonNull
  public final Container priceLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvDiamondAmount;

  /**
   * This is the only EditText in the binding, so it is the one field here that accepts typed
   * input. The other tv fields are plain TextViews.
   */
  @NonNull
  public final EditText tvFansNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvUserName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The argument order must match the call at the end of bind: many parameters
   * share a type, so a swap would still compile and wire the wrong view.
   */
  private MainPromotionMissionPublishBinding(@NonNull LinearLayout rootView,
      @NonNull Container accountLayout,
      @NonNull Button btnPublish, @NonNull View divider, @NonNull ShapeableImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull ImageView ivCoin,
      @NonNull ImageView ivDiamondConvert, @NonNull ImageView ivDiamondPrice,
      @NonNull ImageView ivDiamondTotal, @NonNull ImageView ivFansUp, @NonNull ImageView ivPlatform,
      @NonNull TextView labelAccount, @NonNull TextView labelNumber, @NonNull TextView labelPrice,
      @NonNull TextView labelTip1, @NonNull TextView labelTip2, @NonNull TextView labelTotal,
      @NonNull LinearLayout main, @NonNull Container numberLayout, @NonNull Container priceLayout,
      @NonNull RelativeLayout titleLayout, @NonNull TextView tvAccountId,
      @NonNull TextView tvBalance, @NonNull TextView tvCoinAmount, @NonNull TextView tvDiamondAmount,
      @NonNull EditText tvFansNumber, @NonNull TextView tvPrice, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.btnPublish = btnPublish;
    this.divider = divider;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCoin = ivCoin;
    this.ivDiamondConvert = ivDiamondConvert;
    this.ivDiamondPrice = ivDiamondPrice;
    this.ivDiamondTotal = ivDiamondTotal;
    this.ivFansUp = ivFansUp;
    this.ivPlatform = ivPlatform;
    this.labelAccount = labelAccount;
    this.labelNumber = labelNumber;
    this.labelPrice = labelPrice;
    this.labelTip1 = labelTip1;
    this.labelTip2 = labelTip2;
    this.labelTotal = labelTotal;
    this.main = main;
    this.numberLayout = numberLayout;
    this.priceLayout = priceLayout;
    this.titleLayout = titleLayout;
    this.tvAccountId = tvAccountId;
    this.tvBalance = tvBalance;
    this.tvCoinAmount = tvCoinAmount;
    this.tvDiamondAmount = tvDiamondAmount;
    this.tvFansNumber = tvFansNumber;
    this.tvPrice = tvPrice;
    this.tvTotalAmount = tvTotalAmount;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPromotionMissionPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached. The caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPromotionMissionPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching. The parent is only used to build fitting
    // LayoutParams for root, and the explicit addView below does the attaching, so bind sees the
    // same root either way.
    View root = inflater.inflate(R.layout.main_promotion_mission_publish, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPromotionMissionPublishBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block and lands on the error code after it. id
    // always holds the ID of the latest lookup, so it names the missing view. For example, if
    // tvBalance is absent, id is R.id.tvBalance when getResourceName runs.
    missingId: {
      id = R.id.accountLayout;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // ID, and each null check below relies on that.
      Container accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDiamondConvert;
      ImageView ivDiamondConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondConvert == null) {
        break missingId;
      }

      id = R.id.ivDiamondPrice;
      ImageView ivDiamondPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondPrice == null) {
        break missingId;
      }

      id = R.id.ivDiamondTotal;
      ImageView ivDiamondTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivDiamondTotal == null) {
        break missingId;
      }

      id = R.id.ivFansUp;
      ImageView ivFansUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFansUp == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      ImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.labelAccount;
      TextView labelAccount = ViewBindings.findChildViewById(rootView, id);
      if (labelAccount == null) {
        break missingId;
      }

      id = R.id.labelNumber;
      TextView labelNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelNumber == null) {
        break missingId;
      }

      id = R.id.labelPrice;
      TextView labelPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPrice == null) {
        break missingId;
      }

      id = R.id.labelTip1;
      TextView labelTip1 = ViewBindings.findChildViewById(rootView, id);
      if (labelTip1 == null) {
        break missingId;
      }

      id = R.id.labelTip2;
      TextView labelTip2 = ViewBindings.findChildViewById(rootView, id);
      if (labelTip2 == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      // id still holds R.id.labelTotal after this cast, but it is reassigned before the next
      // possible break, so error reporting stays correct.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.numberLayout;
      Container numberLayout = ViewBindings.findChildViewById(rootView, id);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      Container priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvAccountId;
      TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountId == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCoinAmount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tvDiamondAmount;
      TextView tvDiamondAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondAmount == null) {
        break missingId;
      }

      id = R.id.tvFansNumber;
      EditText tvFansNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // This point is reached only when all 28 lookups have succeeded.
      return new MainPromotionMissionPublishBinding(main, accountLayout, btnPublish, divider,
          ivAvatar, ivBack, ivCoin, ivDiamondConvert, ivDiamondPrice, ivDiamondTotal, ivFansUp,
          ivPlatform, labelAccount, labelNumber, labelPrice, labelTip1, labelTip2, labelTotal,
          main, numberLayout, priceLayout, titleLayout, tvAccountId, tvBalance, tvCoinAmount,
          tvDiamondAmount, tvFansNumber, tvPrice, tvTotalAmount, tvUserName);
    }
    // getResourceName turns the numeric ID into a readable resource name for the message. It
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
