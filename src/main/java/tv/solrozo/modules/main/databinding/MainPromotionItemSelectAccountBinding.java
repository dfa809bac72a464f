/*
 * Gives typed access to four identified views of the account selection item layout: a shaped
 * avatar, a platform image, an account id text and a user name text. The bind and inflate
 * overloads pass this layout's id to ViewDataBinding, and the overloads that omit the component
 * supply DataBindingUtil.getDefaultComponent(). Unlike the other promotion item bindings, this one
 * has no state button.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.main.R;

public abstract class MainPromotionItemSelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives the four views in a fixed order; the subclass reads them from its bindings array and
   * passes them in that order.
   */
  public MainPromotionItemSelectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView ivAvatar, ImageView ivPlatform, TextView tvAccountId,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivPlatform = ivPlatform;
    this.tvAccountId = tvAccountId;
    this.tvUserName = tvUserName;
  }

  public static MainPromotionItemSelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemSelectAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the library for the binding registered under this layout id and casts it to this type.
    return (MainPromotionItemSelectAccountBinding)bind(component, view, R.layout.main_promotion_item_select_account);
  }

  @NonNull
  public static MainPromotionItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; the caller's parent and attach choice pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemSelectAccountBinding)inflateInternal(inflater, R.layout.main_promotion_item_select_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemSelectAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view comes back detached and the top element's layout parameters are not
    // applied.
    return (MainPromotionItemSelectAccountBinding)inflateInternal(inflater, R.layout.main_promotion_item_select_account, null, false, component);
  }
}
