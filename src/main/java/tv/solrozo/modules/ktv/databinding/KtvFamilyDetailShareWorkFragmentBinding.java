/*
 * Declares the data-binding type for the share-work fragment layout and exposes its RecyclerView.
 * Each factory method leads to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. KtvFamilyDetailShareWorkFragmentBindingImpl fills in the views. The overloads
 * without a component use DataBindingUtil's default component, which is null unless one has been
 * set.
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

public abstract class KtvFamilyDetailShareWorkFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shareWorkRecyclerView;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observable locals to watch; the
   * concrete subclass passes 0.
   */
  public KtvFamilyDetailShareWorkFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shareWorkRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareWorkRecyclerView = shareWorkRecyclerView;
  }

  @NonNull
  public static KtvFamilyDetailShareWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload so that every inflate path shares one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KtvFamilyDetailShareWorkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KtvFamilyDetailShareWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always passes a null parent and false for attach, so the root is never added
    // to a view group.
    return ViewDataBinding.<KtvFamilyDetailShareWorkFragmentBinding>inflateInternal(inflater, R.layout.ktv_family_detail_share_work_fragment, null, false, component);
  }

  @Deprecated
  @NonNull
  public static KtvFamilyDetailShareWorkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtvFamilyDetailShareWorkFragmentBinding>inflateInternal(inflater, R.layout.ktv_family_detail_share_work_fragment, root, attachToRoot, component);
  }

  public static KtvFamilyDetailShareWorkFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtvFamilyDetailShareWorkFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The data-binding registry picks the binding for this layout id; the cast assumes view was
    // inflated from ktv_family_detail_share_work_fragment.
    return (KtvFamilyDetailShareWorkFragmentBinding)bind(component, view, R.layout.ktv_family_detail_share_work_fragment);
  }
}
