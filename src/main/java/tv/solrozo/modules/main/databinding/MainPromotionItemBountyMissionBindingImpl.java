/*
 * Implements the bounty mission binding for a layout with no variables. The constructor runs
 * mapBindings over the tree into a 7-slot array. In that array the root is slot 0 and each id in
 * sViewsWithIds fills its own slot, and the views then go to the parent constructor. The dirty
 * flag only marks a rebind as pending, and executeBindings clears it because it has no values to
 * apply.
 */
package tv.solrozo.modules.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.solrozo.modules.main.R;

public class MainPromotionItemBountyMissionBindingImpl extends MainPromotionItemBountyMissionBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot below 7. For example, R.id.btnState maps to 5, so bindings[5]
     * becomes btnState.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.ivSub, 3);
        sViewsWithIds.put(R.id.tvSub, 4);
        sViewsWithIds.put(R.id.btnState, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
    }
    /**
     * The root container, taken from slot 0.
     */
    @NonNull
    public final tv.solrozo.libraries.ui.view.Container mboundView0;

    public MainPromotionItemBountyMissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MainPromotionItemBountyMissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: bindings[5] (btnState) first and
        // bindings[4] (tvSub) last. A view of the wrong type in a slot makes its cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (tv.solrozo.libraries.ui.view.Button) bindings[5]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (tv.solrozo.libraries.ui.view.Container) bindings[0];
        // Clears the layout tag that identified the root to mapBindings.
        this.mboundView0.setTag(null);
        // Stores the binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Starts the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues the pass for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and ignores the value, because no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
