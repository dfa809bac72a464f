/*
 * Binds the main_bottom_gift_dialog layout, a ConstraintLayout root with twelve required children:
 * five library Buttons, an ImageView, four TextViews, a RecyclerView and a RelativeLayout. inflate
 * inflates the layout resource and delegates to bind, which looks up the twelve ids one by one and
 * only then calls the private constructor. The first missing id leaves the labelled block and
 * becomes a NullPointerException whose message carries its resource name, so an existing binding
 * never holds a null field. To attach the view tree, a caller passes a non-null parent with
 * attachToParent set to true.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public final class MainBottomGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn10;

  @NonNull
  public final Button btn99;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final TextView labelFor;

  @NonNull
  public final TextView labelMoney;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvMoney;

  private MainBottomGiftDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn1,
      @NonNull Button btn10, @NonNull Button btn99, @NonNull Button btnRecharge,
      @NonNull Button btnSubmit, @NonNull ImageView ivLevel, @NonNull TextView labelFor,
      @NonNull TextView labelMoney, @NonNull RecyclerView rvGift, @NonNull RelativeLayout topLayout,
      @NonNull TextView tvGiftName, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn10 = btn10;
    this.btn99 = btn99;
    this.btnRecharge = btnRecharge;
    this.btnSubmit = btnSubmit;
    this.ivLevel = ivLevel;
    this.labelFor = labelFor;
    this.labelMoney = labelMoney;
    this.rvGift = rvGift;
    this.topLayout = topLayout;
    this.tvGiftName = tvGiftName;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBottomGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and a parent gives the view layout params from that parent; the view
    // joins the parent only through the addView call, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.main_bottom_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomGiftDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, btn1 through tvMoney; if btnRecharge is missing, btn1, btn10
    // and btn99 have been found, id holds R.id.btnRecharge at the break, and the remaining eight
    // lookups are skipped.
    missingId: {
      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn10;
      Button btn10 = ViewBindings.findChildViewById(rootView, id);
      if (btn10 == null) {
        break missingId;
      }

      id = R.id.btn99;
      Button btn99 = ViewBindings.findChildViewById(rootView, id);
      if (btn99 == null) {
        break missingId;
      }

      id = R.id.btnRecharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivLevel;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.labelFor;
      TextView labelFor = ViewBindings.findChildViewById(rootView, id);
      if (labelFor == null) {
        break missingId;
      }

      id = R.id.labelMoney;
      TextView labelMoney = ViewBindings.findChildViewById(rootView, id);
      if (labelMoney == null) {
        break missingId;
      }

      id = R.id.rvGift;
      // The binding only stores the RecyclerView reference; nothing in this class sets an adapter
      // or layout manager on it.
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Five Buttons and four TextViews share types, so only argument order ties each view to its
      // field, and it must match the constructor's parameter list; the root cast comes last and
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new MainBottomGiftDialogBinding((ConstraintLayout) rootView, btn1, btn10, btn99,
          btnRecharge, btnSubmit, ivLevel, labelFor, labelMoney, rvGift, topLayout, tvGiftName,
          tvMoney);
    }
    // Only a break reaches this point, with id set to the first missing child, whose resource name
    // is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
