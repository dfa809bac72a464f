/*
 * Gives typed access to the views of the complaint photo item layout and the static ways to create
 * them. bind wraps a view tree that is already inflated, and inflate builds the tree first. Both
 * pass main_promotion_item_complaint_photo to the data binding library and cast the result to this
 * type. The subclass fills the three final fields once in the constructor.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tv.solrozo.modules.main.R;

public abstract class MainPromotionItemComplaintPhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Arguments follow the field order shown, and a subclass must pass its views in that order.
   */
  public MainPromotionItemComplaintPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelete, ShapeableImageView ivPhoto,
      LinearLayout uploadLayout) {
    // _localFieldCount is the number of observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.uploadLayout = uploadLayout;
  }

  public static MainPromotionItemComplaintPhotoBinding bind(@NonNull View view) {
    // The default component is null unless one was registered through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionItemComplaintPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of this layout so that the library result matches the cast.
    return (MainPromotionItemComplaintPhotoBinding)bind(component, view, R.layout.main_promotion_item_complaint_photo);
  }

  @NonNull
  public static MainPromotionItemComplaintPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the tree is added to root. If it is false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemComplaintPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MainPromotionItemComplaintPhotoBinding)inflateInternal(inflater, R.layout.main_promotion_item_complaint_photo, root, attachToRoot, component);
  }

  @NonNull
  public static MainPromotionItemComplaintPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The view stays detached, and the root's layout attributes are not
    // resolved against a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionItemComplaintPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MainPromotionItemComplaintPhotoBinding)inflateInternal(inflater, R.layout.main_promotion_item_complaint_photo, null, false, component);
  }
}
