/*
 * Abstract data-binding type for the main_fragment_work_vote_detail layout, exposing its single
 * RecyclerView as rvVoteList. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and bind wraps a view that already exists. Overloads that take no component pass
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

public abstract class MainFragmentWorkVoteDetailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the mapped view and never reassigned.
   */
  @NonNull
  public final RecyclerView rvVoteList;

  /**
   * _localFieldCount counts the observable fields the concrete subclass tracks; the subclass shown
   * passes 0.
   */
  public MainFragmentWorkVoteDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVoteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvVoteList = rvVoteList;
  }

  @NonNull
  public static MainFragmentWorkVoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated unattached and its layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentWorkVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, the same inflation as the one-argument form with an explicit
    // component.
    return ViewDataBinding.<MainFragmentWorkVoteDetailBinding>inflateInternal(inflater, R.layout.main_fragment_work_vote_detail, null, false, component);
  }

  @NonNull
  public static MainFragmentWorkVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainFragmentWorkVoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent supplies layout parameters, and the inflated root is added to parent only when
    // attachToParent is true.
    return ViewDataBinding.<MainFragmentWorkVoteDetailBinding>inflateInternal(inflater, R.layout.main_fragment_work_vote_detail, parent, attachToParent, component);
  }

  public static MainFragmentWorkVoteDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentWorkVoteDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view against this layout id; the cast throws
    // ClassCastException if that binding belongs to a different layout.
    return (MainFragmentWorkVoteDetailBinding)bind(component, view, R.layout.main_fragment_work_vote_detail);
  }
}
