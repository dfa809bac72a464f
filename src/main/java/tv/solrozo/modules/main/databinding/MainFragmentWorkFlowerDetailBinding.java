/*
 * Declares the data-binding holder for the flower detail layout, whose only exposed view is a
 * RecyclerView. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default
 * component and delegate to the deprecated ones. Those call ViewDataBinding's inflateInternal or
 * static bind with this layout's id, which build the concrete binding.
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

public abstract class MainFragmentWorkFlowerDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFlowerList;

  /**
   * Passes the binding component, root and number of observed local fields up to ViewDataBinding,
   * and keeps the RecyclerView the subclass located.
   */
  public MainFragmentWorkFlowerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvFlowerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFlowerList = rvFlowerList;
  }

  @NonNull
  public static MainFragmentWorkFlowerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentWorkFlowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentWorkFlowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached with no parent, so no parent layout params apply, and returns the
    // binding created for the new root.
    return ViewDataBinding.<MainFragmentWorkFlowerDetailBinding>inflateInternal(inflater, R.layout.main_fragment_work_flower_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainFragmentWorkFlowerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MainFragmentWorkFlowerDetailBinding>inflateInternal(inflater, R.layout.main_fragment_work_flower_detail, parent, attachToParent, component);
  }

  public static MainFragmentWorkFlowerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentWorkFlowerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind maps the view for this layout id. The cast assumes that mapping yields this
    // binding's type.
    return (MainFragmentWorkFlowerDetailBinding)bind(component, view, R.layout.main_fragment_work_flower_detail);
  }
}
