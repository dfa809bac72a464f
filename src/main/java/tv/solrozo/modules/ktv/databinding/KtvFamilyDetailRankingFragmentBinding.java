/*
 * Declares the ranking fragment's data binding, exposing its RecyclerView.
 * KtvFamilyDetailRankingFragmentBindingImpl in this document extends it. Each inflate overload
 * passes R.layout.ktv_family_detail_ranking_fragment to ViewDataBinding.inflateInternal, and each
 * bind overload passes it to ViewDataBinding.bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package tv.solrozo.modules.ktv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tv.solrozo.modules.ktv.R;

public abstract class KtvFamilyDetailRankingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rankingRecyclerView;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its tracking of observed fields; the
   * Impl here passes 0.
   */
  public KtvFamilyDetailRankingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rankingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rankingRecyclerView = rankingRecyclerView;
  }

  @NonNull
  public static KtvFamilyDetailRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and routes to the deprecated overload that takes one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KtvFamilyDetailRankingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null root and no attaching, reached through the
    // two-argument component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtvFamilyDetailRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The data binding library inflates the layout and creates the binding; the generic argument
    // fixes the returned type.
    return ViewDataBinding.<KtvFamilyDetailRankingFragmentBinding>inflateInternal(inflater, R.layout.ktv_family_detail_ranking_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static KtvFamilyDetailRankingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KtvFamilyDetailRankingFragmentBinding>inflateInternal(inflater, R.layout.ktv_family_detail_ranking_fragment, null, false, component);
  }

  public static KtvFamilyDetailRankingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtvFamilyDetailRankingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so it is cast to this type; a view
    // from a different layout would not match.
    return (KtvFamilyDetailRankingFragmentBinding)bind(component, view, R.layout.ktv_family_detail_ranking_fragment);
  }
}
