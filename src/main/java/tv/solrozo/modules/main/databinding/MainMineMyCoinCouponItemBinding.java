/*
 * Binds one coin coupon item: count and size texts, the coupon image and a second image. Unlike
 * the other views, couponContainer is not searched for. bind takes it from the root by a cast, so
 * couponContainer and getRoot return the same object. The other four views are found in order, and
 * any absent one aborts with a NullPointerException naming its resource.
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

import tv.solrozo.modules.main.R;

public final class MainMineMyCoinCouponItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView countTextView;

  /**
   * This is the same object as rootView, so any change made through it changes the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout couponContainer;

  @NonNull
  public final AppCompatImageView couponImageView;

  @NonNull
  public final AppCompatImageView sizeLeftImageView;

  @NonNull
  public final AppCompatTextView sizeTextView;

  /**
   * Private; only bind builds instances, passing the root twice, once as rootView and once as
   * couponContainer.
   */
  private MainMineMyCoinCouponItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView countTextView, @NonNull ConstraintLayout couponContainer,
      @NonNull AppCompatImageView couponImageView, @NonNull AppCompatImageView sizeLeftImageView,
      @NonNull AppCompatTextView sizeTextView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.couponContainer = couponContainer;
    this.couponImageView = couponImageView;
    this.sizeLeftImageView = sizeLeftImageView;
    this.sizeTextView = sizeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMineMyCoinCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMineMyCoinCouponItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below returns the item root, while a non-null parent supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.main_mine_my_coin_coupon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMineMyCoinCouponItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.count_text_view;
      AppCompatTextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it needs no null check and can never cause
      // the missing-view error. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the count lookup but before the image lookups.
      ConstraintLayout couponContainer = (ConstraintLayout) rootView;

      id = R.id.coupon_image_view;
      AppCompatImageView couponImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponImageView == null) {
        break missingId;
      }

      id = R.id.size_left_image_view;
      AppCompatImageView sizeLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (sizeLeftImageView == null) {
        break missingId;
      }

      id = R.id.size_text_view;
      AppCompatTextView sizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (sizeTextView == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object is stored in both rootView and
      // couponContainer.
      return new MainMineMyCoinCouponItemBinding((ConstraintLayout) rootView, countTextView,
          couponContainer, couponImageView, sizeLeftImageView, sizeTextView);
    }
    // For example, if both images are found but size_text_view is not, id is R.id.size_text_view
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
