/*
 * Gives typed access to the views of the promotion account item layout and the static ways to
 * create them. bind wraps a view tree that is already inflated, and inflate builds the tree first.
 * Both pass the layout resource to the data binding library and cast the result to this type. The
 * implementing subclass fills every final field once in the constructor, so callers can keep the
 * references for as long as they hold the binding.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

/**
 * Holds one reference for each view in the layout that has an id. A subclass supplies these
 * references, and no variables are declared here.
 */
public abstract class MainPromotionItemAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetFan;

  @NonNull
  public final Container btnReConnect;

  @NonNull
  public final Button btnToCreate;

  /**
   * A guideline only positions its siblings and draws nothing, but it is still exposed like the
   * other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView labelAddFan;

  @NonNull
  public final TextView labelToReconnect;

  @NonNull
  public final TextView labelTotalFan;

  @NonNull
  public final AppCompatImageView mainImageview;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAddFan;

  @NonNull
  public final TextView tvFan;

  /**
   * The view arguments follow the field order shown, which is alphabetical, and a subclass must
   * pass them in exactly this order. Seven of them are TextViews, so passing two of those in the
   * wrong order would still compile and would silently label the wrong views.
   */
  public MainPromotionItemAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetFan, Container btnReConnect, Button btnToCreate, Guideline guideline,
      ShapeableImageView ivAvatar, AppCompatImageView ivMore, ImageView ivPlatform,
      TextView labelAddFan, TextView labelToReconnect, TextView labelTotalFan,
      AppCompatImageView mainImageview, TextView tvAccountId, TextView tvAccountName,
      TextView tvAddFan, TextView tvFan) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetFan = btnGetFan;
    this.btnReConnect = btnReConnect;
    this.btnToCreate = btnToCreate;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivMore = ivMore;
    this.ivPlatform = ivPlatform;
    this.labelAddFan = labelAddFan;
    this.labelToReconnect = labelToReconnect;
    this.labelTotalFan = labelTotalFan;
    this.mainImageview = mainImageview;
    this.tvAccountId = tvAccountId;
    this.tvAccountName = tvAccountName;
    this.tvAddFan = tvAddFan;
    this.tvFan = tvFan;
  }

  /**
   * Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
   * called earlier.
   */
  public static MainPromotionItemAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of main_promotion_item_account, because the cast assumes the library
    // returns this type for that layout.
    return (MainPromotionItemAccountBinding)bind(component, view, R.layout.main_promotion_item_account);
  }

  @NonNull
  public static MainPromotionItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only supplies
    // layout params. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemAccountBinding)inflateInternal(inflater, R.layout.main_promotion_item_account, root, attachToRoot, component);
  }

  @NonNull
  public static MainPromotionItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against one, and the view
    // stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null root with attachToRoot false.
    return (MainPromotionItemAccountBinding)inflateInternal(inflater, R.layout.main_promotion_item_account, null, false, component);
  }
}
