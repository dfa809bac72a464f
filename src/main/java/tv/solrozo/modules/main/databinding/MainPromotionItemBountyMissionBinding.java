/*
 * Gives typed access to the six views of the bounty mission item layout and the static ways to
 * create them. bind wraps a view tree that is already inflated, and inflate builds the tree first.
 * Both pass main_promotion_item_bounty_mission to the data binding library and cast the result to
 * this type. The subclass fills the final fields once, and they are never reassigned.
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

public abstract class MainPromotionItemBountyMissionBinding extends ViewDataBinding {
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
   * Arguments follow the field order. tvAmount, tvName and tvSub are all TextViews, so swapping
   * two of them would still compile and would bind the wrong text.
   */
  public MainPromotionItemBountyMissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnState, ShapeableImageView ivAvatar, ImageView ivSub,
      TextView tvAmount, TextView tvName, TextView tvSub) {
    // _localFieldCount is the number of observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnState = btnState;
    this.ivAvatar = ivAvatar;
    this.ivSub = ivSub;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvSub = tvSub;
  }

  public static MainPromotionItemBountyMissionBinding bind(@NonNull View view) {
    // The default component stays null unless one was registered through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemBountyMissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout, or the library cannot return this type for the cast.
    return (MainPromotionItemBountyMissionBinding)bind(component, view, R.layout.main_promotion_item_bounty_mission);
  }

  @NonNull
  public static MainPromotionItemBountyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new tree is added to root. If it is false, root only shapes the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemBountyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemBountyMissionBinding)inflateInternal(inflater, R.layout.main_promotion_item_bounty_mission, root, attachToRoot, component);
  }

  @NonNull
  public static MainPromotionItemBountyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemBountyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainPromotionItemBountyMissionBinding)inflateInternal(inflater, R.layout.main_promotion_item_bounty_mission, null, false, component);
  }
}
