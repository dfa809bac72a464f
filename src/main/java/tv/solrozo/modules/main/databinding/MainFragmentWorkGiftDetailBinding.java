/*
 * Abstract data-binding type for the main_fragment_work_gift_detail layout, exposing its single
 * RecyclerView as rvGiftList. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind wraps an existing view. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overload that does.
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

import tv.solrozo.modules.main.R;

public abstract class MainFragmentWorkGiftDetailBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped view array and never reassigned.
   */
  @NonNull
  public final RecyclerView rvGiftList;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks; the subclass
   * shown passes 0.
   */
  public MainFragmentWorkGiftDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGiftList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGiftList = rvGiftList;
  }

  @NonNull
  public static MainFragmentWorkGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and its layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentWorkGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, the same inflation as the one-argument form but with an
    // explicit component.
    return ViewDataBinding.<MainFragmentWorkGiftDetailBinding>inflateInternal(inflater, R.layout.main_fragment_work_gift_detail, null, false, component);
  }

  @NonNull
  public static MainFragmentWorkGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentWorkGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters for the root, and the root is added to parent only when
    // attachToParent is true.
    return ViewDataBinding.<MainFragmentWorkGiftDetailBinding>inflateInternal(inflater, R.layout.main_fragment_work_gift_detail, parent, attachToParent, component);
  }

  public static MainFragmentWorkGiftDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentWorkGiftDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id; the cast assumes the
    // binding returned belongs to this layout and throws ClassCastException otherwise.
    return (MainFragmentWorkGiftDetailBinding)bind(component, view, R.layout.main_fragment_work_gift_detail);
  }
}
