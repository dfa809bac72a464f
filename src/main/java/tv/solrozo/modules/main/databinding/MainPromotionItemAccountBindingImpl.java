/*
 * Implements the account item binding for a layout with no variables and no observed fields. The
 * constructor walks the inflated tree once through mapBindings. That call places each view whose
 * id is in sViewsWithIds at its slot in a 16-slot array, puts the root at slot 0, and hands the
 * slots to the parent constructor. The dirty flag only records whether a rebind is pending.
 * executeBindings has nothing to write to the views, so it just clears the flag.
 */
package tv.solrozo.modules.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.solrozo.modules.main.R;

public class MainPromotionItemAccountBindingImpl extends MainPromotionItemAccountBinding {

    /**
     * No included layouts are mapped, so mapBindings handles only plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot. Every slot must be unique and below 16. For example,
     * R.id.tvAccountName maps to 2, so bindings[2] becomes tvAccountName.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivAvatar, 1);
        sViewsWithIds.put(R.id.tvAccountName, 2);
        sViewsWithIds.put(R.id.ivMore, 3);
        sViewsWithIds.put(R.id.ivPlatform, 4);
        sViewsWithIds.put(R.id.tvAccountId, 5);
        sViewsWithIds.put(R.id.labelTotalFan, 6);
        sViewsWithIds.put(R.id.tvFan, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.labelAddFan, 9);
        sViewsWithIds.put(R.id.main_imageview, 10);
        sViewsWithIds.put(R.id.tvAddFan, 11);
        sViewsWithIds.put(R.id.btnToCreate, 12);
        sViewsWithIds.put(R.id.btnGetFan, 13);
        sViewsWithIds.put(R.id.btnReConnect, 14);
        sViewsWithIds.put(R.id.labelToReconnect, 15);
    }
    /**
     * The root container, taken from slot 0 and kept only in this class.
     */
    @NonNull
    public final tv.solrozo.libraries.ui.view.Container mboundView0;

    public MainPromotionItemAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public MainPromotionItemAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in slot order. bindings[13]
        // (btnGetFan) comes first, and bindings[15] (labelToReconnect) is ninth. Each cast throws
        // ClassCastException if the view in that slot has a different type.
        super(bindingComponent, root, 0
            , (tv.solrozo.libraries.ui.view.Button) bindings[13]
            , (tv.solrozo.libraries.ui.view.Container) bindings[14]
            , (tv.solrozo.libraries.ui.view.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (tv.solrozo.libraries.ui.view.Container) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Assigning the whole word also drops the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, because this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only clears the flags, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
