/*
 * Declares the data-binding type for R.layout.main_promotion_normal_mission. It exposes three
 * Guidelines, image and text views, the Container layoutStep, a RecyclerView and a
 * SmartRefreshLayout as final fields. The class is abstract: its static inflate and bind methods
 * go through ViewDataBinding, which creates the concrete binding for the layout. The constructor
 * only passes the root and component upward and stores the views. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public abstract class MainPromotionNormalMissionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline arrow1;

  @NonNull
  public final Guideline arrow2;

  @NonNull
  public final Guideline arrow3;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final TextView labelCoin;

  @NonNull
  public final TextView labelCopy;

  @NonNull
  public final TextView labelSearch;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final Container layoutStep;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Subclasses must pass the views in exactly this order. Several share a type (three Guidelines,
   * three ImageViews, four TextViews), so a swap would compile and store the wrong views.
   */
  public MainPromotionNormalMissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline arrow1, Guideline arrow2, Guideline arrow3, ImageView ivCoin,
      AppCompatImageView ivCopy, ImageView ivSearch, ImageView ivTime, TextView labelCoin,
      TextView labelCopy, TextView labelSearch, TextView labelTime, Container layoutStep,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // _localFieldCount is the number of observable fields the binding watches. The subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.arrow3 = arrow3;
    this.ivCoin = ivCoin;
    this.ivCopy = ivCopy;
    this.ivSearch = ivSearch;
    this.ivTime = ivTime;
    this.labelCoin = labelCoin;
    this.labelCopy = labelCopy;
    this.labelSearch = labelSearch;
    this.labelTime = labelTime;
    this.layoutStep = layoutStep;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MainPromotionNormalMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionNormalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPromotionNormalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the binding created for its root.
    // attachToRoot is passed through, so when it is true the view is added to root.
    return ViewDataBinding.<MainPromotionNormalMissionBinding>inflateInternal(inflater, R.layout.main_promotion_normal_mission, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static MainPromotionNormalMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MainPromotionNormalMissionBinding>inflateInternal(inflater, R.layout.main_promotion_normal_mission, null, false, bindingComponent);
  }

  public static MainPromotionNormalMissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionNormalMissionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout ID so the library creates the binding for this layout, then casts the
    // result to this type.
    return (MainPromotionNormalMissionBinding)bind(bindingComponent, view, R.layout.main_promotion_normal_mission);
  }
}
