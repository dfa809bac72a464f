/*
 * Declares the binding type for the main_promotion_normal_mission_record layout, which holds a
 * SmartRefreshLayout and a RecyclerView, on top of the data binding library's ViewDataBinding. The
 * non-deprecated factories fill in the default binding component and forward to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding, which inflates or binds the
 * layout and returns the binding object it resolves.
 */
package tv.solrozo.modules.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.modules.main.R;

public abstract class MainPromotionNormalMissionRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * _localFieldCount is the number of observable fields a subclass tracks, and it is passed
   * straight to ViewDataBinding. The two view fields are final and set once here.
   */
  public MainPromotionNormalMissionRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static MainPromotionNormalMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionNormalMissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPromotionNormalMissionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPromotionNormalMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes in this package, attachToRoot is passed through to the
    // library, which does both the inflation and the attaching.
    return ViewDataBinding.<MainPromotionNormalMissionRecordBinding>inflateInternal(inflater, R.layout.main_promotion_normal_mission_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MainPromotionNormalMissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainPromotionNormalMissionRecordBinding>inflateInternal(inflater, R.layout.main_promotion_normal_mission_record, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainPromotionNormalMissionRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding that ViewDataBinding resolves for this view and layout id
    // is of this type.
    return (MainPromotionNormalMissionRecordBinding)bind(component, view, R.layout.main_promotion_normal_mission_record);
  }
}
