/*
 * Gives typed access to nine identified views of the post item layout, among them a state button,
 * an avatar, a platform image, a progress bar and five text views. Each static bind and inflate
 * overload resolves the layout by id through ViewDataBinding; the overloads without a component
 * argument add DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. The
 * fields are final, so a binding always refers to the views it was built with.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.libraries.ui.view.Button;
import tv.solrozo.modules.main.R;

public abstract class MainPromotionItemPostBinding extends ViewDataBinding {
  @NonNull
  public final Button btnState;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivPlatform;

  @NonNull
  public final TextView labelDetail;

  @NonNull
  public final ProgressBar mainProgressbar;

  @NonNull
  public final TextView tvAccountId;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the nine views in a fixed order, which the subclass must match when it reads them from
   * its bindings array.
   */
  public MainPromotionItemPostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnState, ShapeableImageView ivAvatar, ImageView ivPlatform,
      TextView labelDetail, ProgressBar mainProgressbar, TextView tvAccountId, TextView tvProgress,
      TextView tvTime, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnState = btnState;
    this.ivAvatar = ivAvatar;
    this.ivPlatform = ivPlatform;
    this.labelDetail = labelDetail;
    this.mainProgressbar = mainProgressbar;
    this.tvAccountId = tvAccountId;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  public static MainPromotionItemPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the library's layout-id lookup, so the returned object is the binding class
    // registered for this layout.
    return (MainPromotionItemPostBinding)bind(component, view, R.layout.main_promotion_item_post);
  }

  @NonNull
  public static MainPromotionItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attachToRoot and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemPostBinding)inflateInternal(inflater, R.layout.main_promotion_item_post, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPromotionItemPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view, and LayoutInflater then ignores
    // the layout parameters declared on the top element.
    return (MainPromotionItemPostBinding)inflateInternal(inflater, R.layout.main_promotion_item_post, null, false, component);
  }
}
