/*
 * Gives typed access to the six identified views of the normal mission item layout: a state
 * button, a shaped avatar image, a secondary image and three text views. Every static bind and
 * inflate overload ends in one of two ViewDataBinding calls, bind or inflateInternal, each passed
 * this layout's id, so the concrete object returned comes from the data binding library's lookup
 * by layout id. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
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

public abstract class MainPromotionItemNormalMissionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnState;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  /**
   * Takes views that the caller has already found, and stores each in a final field, so the
   * references stay fixed for the life of the binding.
   */
  public MainPromotionItemNormalMissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnState, ShapeableImageView ivAvatar, ImageView ivSub,
      TextView tvAmount, TextView tvName, TextView tvSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnState = btnState;
    this.ivAvatar = ivAvatar;
    this.ivSub = ivSub;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  public static MainPromotionItemNormalMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemNormalMissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding class registered for this layout id.
    return (MainPromotionItemNormalMissionBinding)bind(component, view, R.layout.main_promotion_item_normal_mission);
  }

  @NonNull
  public static MainPromotionItemNormalMissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionItemNormalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated top
    // element; when it is true, the new view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemNormalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemNormalMissionBinding)inflateInternal(inflater, R.layout.main_promotion_item_normal_mission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemNormalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned view is detached and
    // LayoutInflater ignores the layout parameters of its top element.
    return (MainPromotionItemNormalMissionBinding)inflateInternal(inflater, R.layout.main_promotion_item_normal_mission, null, false, component);
  }
}
