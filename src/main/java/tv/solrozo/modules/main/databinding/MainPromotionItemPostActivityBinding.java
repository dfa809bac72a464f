/*
 * Gives typed access to five identified views of the post activity item layout: a state button, a
 * shaped avatar, a capture image and two text views. Static bind and inflate overloads resolve the
 * layout by its id through ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent() before forwarding. The object returned comes from that
 * library lookup, not from this abstract class directly.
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

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public abstract class MainPromotionItemPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnState;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final TextView tvComplaint;

  @NonNull
  public final TextView tvUserName;

  /**
   * The subclass passes views already found by id, and each is kept in a final field.
   */
  public MainPromotionItemPostActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnState, ShapeableImageView ivAvatar, ImageView ivCapture,
      TextView tvComplaint, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnState = btnState;
    this.ivAvatar = ivAvatar;
    this.ivCapture = ivCapture;
    this.tvComplaint = tvComplaint;
    this.tvUserName = tvUserName;
  }

  public static MainPromotionItemPostActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemPostActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding class up by this layout's id and casts the result to this type.
    return (MainPromotionItemPostActivityBinding)bind(component, view, R.layout.main_promotion_item_post_activity);
  }

  @NonNull
  public static MainPromotionItemPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionItemPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise keeps the caller's parent and attach choice
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemPostActivityBinding)inflateInternal(inflater, R.layout.main_promotion_item_post_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the inflated root is not attached, and its own layout parameters from the
    // layout are dropped by LayoutInflater.
    return (MainPromotionItemPostActivityBinding)inflateInternal(inflater, R.layout.main_promotion_item_post_activity, null, false, component);
  }
}
