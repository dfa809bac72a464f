/*
 * Builds the concrete binding for the normal mission item. It resolves the layout's views by id
 * into an array, hands the array entries to the parent's final fields, and keeps a dirty flag for
 * the library's rebind cycle. No variables or observable fields are bound here, so executeBindings
 * writes nothing to the views and only clears the flag.
 */
package tv.solrozo.modules.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.solrozo.modules.main.R;

public class MainPromotionItemNormalMissionBindingImpl extends MainPromotionItemNormalMissionBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array, leaving slot 0 for the root, which is
    // why mapBindings is asked for 7 slots to hold six ids.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.ivSub, 3);
    sViewsWithIds.put(R.id.tvSub, 4);
    sViewsWithIds.put(R.id.btnState, 5);
    sViewsWithIds.put(R.id.tvAmount, 6);
  }
  @NonNull
  public final tv.solrozo.libraries.ui.view.Container mboundView0;

  public MainPromotionItemNormalMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MainPromotionItemNormalMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index matches sViewsWithIds; for example R.id.tvAmount was put at 6, so bindings[6]
    // becomes tvAmount, and changing one side without the other puts views in the wrong fields or
    // fails a cast.
    super(bindingComponent, root, 0
        , (tv.solrozo.libraries.ui.view.Button) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // The root must be the library Container type, or this cast throws.
    this.mboundView0 = (tv.solrozo.libraries.ui.view.Container) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value counts as pending in hasPendingBindings.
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
