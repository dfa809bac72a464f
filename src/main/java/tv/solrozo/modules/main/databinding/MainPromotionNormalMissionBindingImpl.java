/*
 * Concrete binding for the normal mission layout. A static table maps 14 view IDs to slots 1–14 of
 * the array that mapBindings fills, with slot 0 being the root ConstraintLayout. The constructor
 * unpacks those slots into the base class fields. The binding has no variables or observed fields,
 * so a rebind only changes flags: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero.
 */
package tv.solrozo.modules.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tv.solrozo.libraries.ui.view.Container;
import tv.solrozo.modules.main.R;

public class MainPromotionNormalMissionBindingImpl extends MainPromotionNormalMissionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view ID maps to its slot in the bindings array. For example, R.id.ivCoin goes to
        // slot 11, which the constructor casts to ImageView and passes as ivCoin.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutStep, 1);
        sViewsWithIds.put(R.id.arrow1, 2);
        sViewsWithIds.put(R.id.arrow2, 3);
        sViewsWithIds.put(R.id.arrow3, 4);
        sViewsWithIds.put(R.id.ivCopy, 5);
        sViewsWithIds.put(R.id.labelCopy, 6);
        sViewsWithIds.put(R.id.ivSearch, 7);
        sViewsWithIds.put(R.id.labelSearch, 8);
        sViewsWithIds.put(R.id.ivTime, 9);
        sViewsWithIds.put(R.id.labelTime, 10);
        sViewsWithIds.put(R.id.ivCoin, 11);
        sViewsWithIds.put(R.id.labelCoin, 12);
        sViewsWithIds.put(R.id.refreshLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public MainPromotionNormalMissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 slots are one for the root plus the 14 IDs in sViewsWithIds. sIncludes is null,
        // so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public MainPromotionNormalMissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here matches onFieldChange, which always returns false because no observable
        // fields exist.
        super(bindingComponent, root, 0
            , (Guideline) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (ImageView) bindings[11]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (Container) bindings[1]
            , (RecyclerView) bindings[14]
            , (SmartRefreshLayout) bindings[13]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root layout. setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is requested. That pass
        // only resets flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value here makes hasPendingBindings return true until
                // executeBindings runs.
                flags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (flags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so executing only clears the pending state.
            // Synchronizing on this keeps the reset in step with invalidateAll.
            flags = 0;
        }
    }
    // dirty flags; non-zero means a rebind is pending
    public long flags = 0xffffffffffffffffL;
}
