/*
 * Declares the typed view fields for the bounty mission layout and the static calls that create a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.main_promotion_bounty_mission. Every bind overload ends in ViewDataBinding.bind with
 * the same layout id. Both use DataBindingUtil.getDefaultComponent() when no component is given.
 * The class is abstract, so the object those library calls return belongs to a concrete subclass,
 * and its constructor fills these fields.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public abstract class MainPromotionBountyMissionBinding extends ViewDataBinding {
  @NonNull
  public final Guideline arrow1;

  @NonNull
  public final Guideline arrow2;

  @NonNull
  public final Guideline arrow3;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCopy;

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
   * Receives views the subclass has already resolved, and passes the binding component, root and
   * local field count straight to ViewDataBinding; the fields are final, so each reference is
   * fixed for the binding's lifetime.
   */
  public MainPromotionBountyMissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline arrow1, Guideline arrow2, Guideline arrow3, ImageView ivCoin,
      ImageView ivCopy, ImageView ivSearch, ImageView ivTime, TextView labelCoin,
      TextView labelCopy, TextView labelSearch, TextView labelTime, Container layoutStep,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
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
  public static MainPromotionBountyMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated component overload with a null parent, so the inflated view is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionBountyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag but fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPromotionBountyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and wraps the result; with a null root, the layout_*
    // attributes on the layout's root element have no parent to be resolved against.
    return ViewDataBinding.<MainPromotionBountyMissionBinding>inflateInternal(inflater, R.layout.main_promotion_bounty_mission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainPromotionBountyMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainPromotionBountyMissionBinding>inflateInternal(inflater, R.layout.main_promotion_bounty_mission, null, false, component);
  }

  public static MainPromotionBountyMissionBinding bind(@NonNull View view) {
    // Binds an existing view using the default component, with no inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPromotionBountyMissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Hands the view and this layout's id to ViewDataBinding.bind; the cast relies on that id
    // selecting this binding type.
    return (MainPromotionBountyMissionBinding)bind(component, view, R.layout.main_promotion_bounty_mission);
  }
}
