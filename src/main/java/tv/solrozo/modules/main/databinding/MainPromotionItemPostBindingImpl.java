/*
 * Implements the post item binding. mapBindings fills a ten-slot array with the root and nine
 * identified views, and the constructor passes those nine in the order the parent expects. A
 * single dirty bit drives rebinding: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, as there are no variables or
 * observed fields.
 */
package tv.solrozo.modules.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.solrozo.modules.main.R;

public class MainPromotionItemPostBindingImpl extends MainPromotionItemPostBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers here decide where each view lands in the bindings array; nine ids plus the root
    // at slot 0 make the ten slots requested below.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.tvUserName, 2);
    sViewsWithIds.put(R.id.tvAccountId, 3);
    sViewsWithIds.put(R.id.ivPlatform, 4);
    sViewsWithIds.put(R.id.tvProgress, 5);
    sViewsWithIds.put(R.id.main_progressbar, 6);
    sViewsWithIds.put(R.id.tvTime, 7);
    sViewsWithIds.put(R.id.btnState, 8);
    sViewsWithIds.put(R.id.labelDetail, 9);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public MainPromotionItemPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public MainPromotionItemPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The indexes are those from the id table; for example R.id.main_progressbar is 6, so
    // bindings[6] becomes mainProgressbar, and R.id.labelDetail is 9, so bindings[9] becomes
    // labelDetail.
    super(bindingComponent, root, 0
        , (tv.solrozo.libraries.ui.view.Button) bindings[8]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has finished reading it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and asks for a rebind, so a new binding starts with pending work.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return false;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
