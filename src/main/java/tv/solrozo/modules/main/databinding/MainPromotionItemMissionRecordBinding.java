/*
 * Gives typed access to the seven views of the mission record item layout and the static ways to
 * create them. bind wraps a view tree that is already inflated, and inflate builds the tree first.
 * Both pass main_promotion_item_mission_record to the data binding library and cast the result to
 * this type. The final fields are filled once by the subclass and never change.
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

public abstract class MainPromotionItemMissionRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnState;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow the field order. ivCoin and ivPlatform share a type, and so do the three
   * TextViews, so a swap among them compiles but binds the wrong views.
   */
  public MainPromotionItemMissionRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnState, ShapeableImageView ivAvatar, ImageView ivCoin,
      ImageView ivPlatform, TextView tvAmount, TextView tvName, TextView tvTime) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnState = btnState;
    this.ivAvatar = ivAvatar;
    this.ivCoin = ivCoin;
    this.ivPlatform = ivPlatform;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public static MainPromotionItemMissionRecordBinding bind(@NonNull View view) {
    // The default component stays null unless one was set through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemMissionRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout so that the cast holds.
    return (MainPromotionItemMissionRecordBinding)bind(component, view, R.layout.main_promotion_item_mission_record);
  }

  @NonNull
  public static MainPromotionItemMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only shapes the
    // layout params. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemMissionRecordBinding)inflateInternal(inflater, R.layout.main_promotion_item_mission_record, root, attachToRoot, component);
  }

  @NonNull
  public static MainPromotionItemMissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainPromotionItemMissionRecordBinding)inflateInternal(inflater, R.layout.main_promotion_item_mission_record, null, false, component);
  }
}
